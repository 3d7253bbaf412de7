/*
 * Robolectric tests of the main screen: the saved theme, the drawer destinations, the animals and
 * favourites grids, and the sort and type menus. Favourites are inserted through the content
 * resolver before launch. The sort and type tests destroy the activity and launch a new one to
 * show the choice was kept.
 */
package com.renlanex.android.puzzlecats.ui

import android.content.ContentValues
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDelegate
import app.animal.AnimalContract.AnimalTable
import com.renlanex.android.puzzlecats.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * Adds one row per id to the favourites table, before launch, so the favourites grid loads
     * them.
     */
    private fun favourites(vararg ids: Long) = ids.forEach {
        app.contentResolver.insert(AnimalTable.FAVORITES_URI, ContentValues().apply { put(AnimalTable.FAVORITE_ID, it) })
    }

    private fun MainActivity.opened() =
        navController.currentDestination!!.id to navController.currentBackStackEntry!!.arguments!!.getLong("image_id")

    /**
     * True only when all 11 animals are shown in ascending string order.
     */
    private fun MainActivity.sorted() = names().let { it.size == 11 && it == it.sorted() }

    @Test
    fun startAppliesTheSavedDarkThemeAndTheDrawerOpensEachDestination() {
        prefs().edit().putString(key(R.string.pref_dark_theme), "dark").commit()
        val a = launch().get()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        for (id in listOf(R.id.favorites_fragment, R.id.help_fragment, R.id.settings_fragment, R.id.animals_fragment)) {
            a.go(id)
            assertEquals(id, a.navController.currentDestination!!.id)
        }
    }

    @Test
    fun animalsGridShowsEveryAnimalByGenusAndATapOpensItsPuzzle() {
        val a = launch().get()
        waitFor { a.names().size == 11 }
        assertEquals(listOf("Cheetah", "Caracal", "Bay cat"), a.names().take(3))
        a.tap(1)
        // Position 1 is Caracal, whose puzzle is image 3; in the favourites test, image 2 is Bay
        // cat.
        assertEquals(R.id.game_fragment to 3L, a.opened())
        a.go(R.id.animals_fragment)
        assertEquals(R.id.animals_fragment, a.navController.currentDestination!!.id)
    }

    @Test
    fun sortByAlphabetResortsBothGridsAndIsKeptAfterRestart() {
        favourites(2, 3)
        val c = launch()
        shadowOf(c.get()).clickMenuItem(R.id.action_sort)
        pick(0)
        waitFor { c.get().sorted() }
        c.get().go(R.id.favorites_fragment)
        // Favourites 2 and 3 come back alphabetical too, Bay cat before Caracal, where by genus
        // they are Caracal then Bay cat.
        waitFor { c.get().names() == listOf("Bay cat", "Caracal") }
        c.pause().stop().destroy()
        val b = launch().get()
        waitFor { b.sorted() }
    }

    @Test
    fun typeShowsOneGenusIsKeptAfterRestartAndAllShowsEveryAnimalAgain() {
        val c = launch()
        shadowOf(c.get()).clickMenuItem(R.id.action_change_type)
        // Entry 5 of the type list leaves only the lynx; entry 11 later restores all 11 animals.
        pick(5)
        waitFor { c.get().names() == listOf("Eurasian lynx") }
        c.pause().stop().destroy()
        val b = launch().get()
        waitFor { b.names() == listOf("Eurasian lynx") }
        shadowOf(b).clickMenuItem(R.id.action_change_type)
        pick(11)
        waitFor { b.names().size == 11 }
    }

    @Test
    fun favouritesGridListsTheFavouritesByGenusAndATapOpensThePuzzle() {
        favourites(2, 3)
        val a = launch().get()
        a.go(R.id.favorites_fragment)
        waitFor { a.names() == listOf("Caracal", "Bay cat") }
        // names() binds its own holders, so the laid-out children are awaited separately before
        // the first image is read.
        waitFor { a.grid().childCount == 2 }
        assertNotNull(a.grid().getChildAt(0).findViewById<ImageView>(R.id.animal_image).drawable)
        a.tap(1)
        assertEquals(R.id.game_fragment to 2L, a.opened())
    }
}
