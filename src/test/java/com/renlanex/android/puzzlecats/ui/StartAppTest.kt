/*
 * Resolves the launch intent from the manifest, starts MainActivity with it and polls the main
 * looper until the grid has items and laid-out rows. It prints the title and the shown names, then
 * draws the decor view into a bitmap written as a PNG. Finally it asserts the title, four drawer
 * items, the ad view, 11 animals and Cheetah first. Native graphics draw real pixels, and the
 * qualifiers fix a 360x640 dp screen at xhdpi, which is 720x1280 px.
 */
package com.renlanex.android.puzzlecats.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.renlanex.android.puzzlecats.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as Android does, from its launcher intent, and shows what its first screen lists.
 * Also the README's start command: it prints the title and the grid and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartAppTest {
    @Test
    fun launcherIntentOpensTheAnimalsGrid() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Runs up to 250 rounds of 20 ms, about 5 s; a timeout fails nothing here, the asserts
        // below do.
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (grid.adapter!!.itemCount > 0 && grid.childCount > 0) break
            Thread.sleep(20)
        }
        // Only laid-out rows are read, so shown can be shorter than itemCount.
        val shown = (0 until grid.childCount).map {
            grid.getChildAt(it).findViewById<TextView>(R.id.animal_name).text.toString()
        }
        println("Title: ${activity.supportActionBar?.title}")
        println("First screen lists: $shown (${grid.adapter!!.itemCount} animals)")

        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory; with no target folder the write throws.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to target/screen.png")

        assertEquals("Animals", activity.supportActionBar?.title.toString())
        assertEquals(4, activity.findViewById<NavigationView>(R.id.nav_view).menu.size())
        assertNotNull(activity.adView)
        assertEquals(11, grid.adapter!!.itemCount)
        // sorted by genus: Acinonyx comes first
        assertEquals("Cheetah", shown.first())
    }
}
