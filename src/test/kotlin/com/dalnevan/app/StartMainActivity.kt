package com.dalnevan.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.io.FileOutputStream
import java.net.BindException
import java.net.URI
import jp.symetix.efcmc.core.network.EfcmcSettings
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import shopserver.ShopServer

/**
 * The program's start here (README): runs MainActivity in Robolectric, lets the main looper
 * settle, writes what the screen shows to target/screen.png and prints the texts on screen.
 * Not part of the test run: `mvn test -Dtest=StartMainActivity` runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartMainActivity {

    @Test
    fun start() {
        // The platform starts WorkManager through its startup provider before the app runs.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java)
        // The shop server stand-in at the shop's default address: the one started there by the
        // README's command, else one started here on the stand-in's data file.
        val shop = try {
            ShopServer(File(ShopServer.DEFAULT_DATA)).start(URI(EfcmcSettings.DEFAULT_SERVER).port)
        } catch (e: BindException) {
            null
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The shop answers on other threads: real time passes too.
        repeat(20) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250))
        }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        FileOutputStream("target/screen.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to target/screen.png (${root.width}x${root.height}); texts on screen:")
        printTexts(root)
        shop?.stop()
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
