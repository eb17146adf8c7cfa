package com.example.app_delivery_mvvm.start

import com.example.app_delivery_mvvm.MvvmAppDelivery
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The program's start under Robolectric, its host here (README: "Start"): the application comes up
 * from the manifest and what it shows is written to target/start-screen.txt. Not part of the tests.
 */
@RunWith(RobolectricTestRunner::class)
class StartProgram {

    companion object {
        /** Android always has a default handler (the runtime's); a plain JVM has none. */
        @BeforeClass @JvmStatic
        fun platformHandler() {
            if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication() as MvvmAppDelivery
        File("target/start-screen.txt").writeText(
            "${app.getString(app.applicationInfo.labelRes)}: aplicación iniciada (${app.javaClass.name})\n"
        )
    }
}
