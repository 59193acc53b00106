/*
 * Receives every activity lifecycle event in the app and logs each one through Timber. At creation
 * it also injects intent extras into activities that extend BaseActivity; all other activities are
 * only logged.
 */
package com.velreza.common.config.di

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.f2prateek.dart.Dart
import com.velreza.common.view.base.BaseActivity
import timber.log.Timber

class BaseActivityLifecycleCallback : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Timber.d("ActivityLifecycleCallback: onActivityCreated " + activity + " ")

        // Activity.onCreate dispatches this callback, so a BaseActivity subclass can read its
        // injected extra fields once super.onCreate() has returned.
        if (activity is BaseActivity) {
            // Dart.inject copies values from the activity's intent extras into its extra-annotated
            // fields.
            Dart.inject(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        Timber.d("ActivityLifecycleCallback: onActivityStarted " + activity)
    }

    override fun onActivityResumed(activity: Activity) {
        Timber.d("ActivityLifecycleCallback: onActivityResumed " + activity)
    }

    override fun onActivityPaused(activity: Activity) {
        Timber.d("ActivityLifecycleCallback: onActivityPaused " + activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Timber.d("ActivityLifecycleCallback: onActivitySaveInstanceState " + activity)
    }

    override fun onActivityStopped(activity: Activity) {
        Timber.d("ActivityLifecycleCallback: onActivityStopped " + activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        Timber.d("ActivityLifecycleCallback: onActivityDestroyed " + activity)
    }

}
