package com.example.app_delivery_mvvm.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.app_delivery_mvvm.MvvmAppDelivery
import com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin.LoginViewActivity
import companyserver.CompanyServer
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start under Robolectric, its host here (README: "Start"): the company-server
 * stand-in comes up on this machine, the application starts from its manifest and opens its
 * launcher, the login screen; what the screen shows goes to target/start-screen.png and
 * target/start-screen.txt. Not part of the tests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        val server = CompanyServer.start(0)
        MvvmAppDelivery.prefs.saveApiUrl(server.url())
        MvvmAppDelivery.prefs.saveUpdateUrl(server.url())
        val root = Robolectric.buildActivity(LoginViewActivity::class.java).setup().get().window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && (v.text.isNotBlank() || !v.hint.isNullOrBlank())) texts += v.text.ifBlank { v.hint }.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(root)
        File("target/start-screen.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        server.stop()
    }
}
