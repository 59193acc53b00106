/*
 * Application base class that plants a Timber debug tree and registers a callback that logs every
 * activity lifecycle event.
 */
package com.velreza.common

import android.app.Application
import com.velreza.common.config.di.BaseActivityLifecycleCallback
import timber.log.Timber

open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        Timber.plant(Timber.DebugTree())

        registerActivityLifecycleCallbacks(BaseActivityLifecycleCallback())
    }

}
