/*
 * Hilt application class. It wraps the base context in a forced Spanish locale. On create it
 * chains a CustomExceptionHandler in front of the existing default handler, builds the shared
 * LocalData and initializes Audit, with Sentry start-up metric calls before and after.
 */
package com.example.app_delivery_mvvm

import android.content.Context
import com.example.app_delivery_mvvm.Data.database.ShareData.LocalData
import com.example.app_delivery_mvvm.audit.Audit
import com.example.app_delivery_mvvm.common.funtions.lenguaje.forceSpanishLocale
import com.example.app_delivery_mvvm.domain.exception.CustomExceptionHandler
import dagger.hilt.android.HiltAndroidApp
import io.sentry.android.core.performance.AppStartMetrics

@HiltAndroidApp
class MvvmAppDelivery : Hilt_MvvmAppDelivery() {


    companion object{
        /**
         * Assigned in onCreate, and reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var prefs: LocalData
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(forceSpanishLocale(base))
    }

    override fun onCreate() {
        AppStartMetrics.onApplicationCreate(this)
        super.onCreate()

        // The !! throws if no default handler is set, and the previous handler is passed to the
        // wrapper.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()!!
        Thread.setDefaultUncaughtExceptionHandler(
            CustomExceptionHandler(this, defaultHandler)
        )


        prefs = LocalData(applicationContext)

        Audit.init(this)

        AppStartMetrics.onApplicationPostCreate(this)
    }



}
