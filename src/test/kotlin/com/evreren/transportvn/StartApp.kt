package com.evreren.transportvn

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.FileOutputStream
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start of the app on its host here, Robolectric (README: Start): with the stand-in city
 * server started (AppTest), Robolectric creates RozkladApp and MainActivity from the manifest; the
 * main looper runs a few seconds and the screen is saved as target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp : AppTest() {
    @Test
    fun startAndSaveTheScreen() {
        val decor = start().window.decorView
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        val screen = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        // The first frame drawn runs the views' pending animations (the drawer closing) to their end.
        repeat(2) { decor.draw(Canvas(screen)) }
        FileOutputStream("target/start.png").use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved the screen as target/start.png")
    }
}
