/*
 * Starts Koin when the application process is created, after BaseApplication's own setup runs,
 * passing it the application context and the appModule definitions.
 */
package com.velreza.maumnote

import com.velreza.common.BaseApplication
import com.velreza.maumnote.config.di.appModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.logger.Level
import org.koin.core.context.startKoin

@Suppress("unused")
class MaumNoteApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()

        startKoin {
            // Only error-level Koin messages are logged.
            androidLogger(Level.ERROR)
            androidContext(this@MaumNoteApplication)
            modules(listOf(appModule))
        }

    }
}
