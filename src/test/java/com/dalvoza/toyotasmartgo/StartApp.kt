package com.dalvoza.toyotasmartgo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.dalvoza.toyotasmartgo.ui.main.MainActivity
import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (not a test: surefire runs it only when asked for by name). It starts the
 * stand-in server and points the app at it, then the Application and an activity of the app under Robolectric:
 * MainActivity, the launcher, unless `start.activity` names another, with the `start.extras` (key=value,…) and
 * `start.data` (a link) that the app's own intents would carry. When the screen has settled it writes what it
 * shows: the visible texts (printed, and in target/start/screen.txt) and a PNG (target/start/screen.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class StartApp {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            System.setProperty("standin.log", "true")
            AppHost.server
        }
    }

    @Test
    fun start() {
        AppHost.install()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val name = System.getProperty("start.activity") ?: MainActivity::class.java.name
        val intent = Intent(Intent.ACTION_MAIN).setClassName(context, name)
        System.getProperty("start.extras")?.split(',')?.filter { it.contains('=') }?.forEach {
            val (key, value) = it.split('=', limit = 2)
            intent.putExtra(key, value)
        }
        System.getProperty("start.data")?.let { intent.setAction(Intent.ACTION_VIEW).data = Uri.parse(it) }
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
        AppHost.settle()
        val root = activity.window.decorView
        val out = File(System.getProperty("start.out", "target/start")).apply { mkdirs() }
        val texts = AppHost.visibleTexts(root)
        File(out, "screen.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        println("== ${activity.javaClass.simpleName} (stand-in server ${AppHost.server.baseUrl()})\n" + texts.joinToString("\n"))
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
