/*
 * Drives the puzzle screen end to end in Robolectric. MainActivity is launched, and GameFragment
 * is reached from the animal list, by navigation or from the help screen. The tests play the
 * puzzle by dispatching drag events to grid tiles. Helpers compare the fragment's model, f.game,
 * with what the grid shows, so each move checks both the positions list and the bitmaps on screen.
 * Each UI action is followed by idle(), which advances the main looper one second to run posted
 * work, and waitFor polls for slower results.
 */
package com.renlanex.android.puzzlecats.ui

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.github.amlcurran.showcaseview.targets.ViewTarget
import com.renlanex.android.puzzlecats.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GameFragmentTest {
    private lateinit var ctl: ActivityController<MainActivity>
    /**
     * These are getters, so they always reach the current activity and the current GameFragment,
     * even after a recreate.
     */
    private val a get() = ctl.get()
    private val f get() = a.supportFragmentManager.findFragmentById(R.id.nav_fragment)!!
        .childFragmentManager.primaryNavigationFragment as GameFragment

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    private fun waitFor(cond: () -> Boolean) {
        // Polls up to 251 times with 20 ms sleeps, about five seconds, and keeps the looper
        // running between checks.
        for (i in 0..250) { idle(); if (cond()) return; Thread.sleep(20) }
        fail("timed out")
    }
    /**
     * Commits the preference synchronously, so the screen reads it when it is built.
     */
    private fun pref(key: Int, value: String) = RuntimeEnvironment.getApplication().let {
        PreferenceManager.getDefaultSharedPreferences(it).edit().putString(it.getString(key), value).commit()
    }
    private fun launch(): MainActivity { ctl = Robolectric.buildActivity(MainActivity::class.java).setup(); idle(); return a }
    /**
     * image_id is the animal id the game fragment opens.
     */
    private fun open(id: Long) { launch().navController.navigate(R.id.game_fragment, bundleOf("image_id" to id)); idle() }
    private fun menu(id: Int) { shadowOf(a).clickMenuItem(id); idle() }
    private fun shown(id: Int) = a.findViewById<Toolbar>(R.id.toolbar).menu.findItem(id).isVisible
    private fun tile(i: Int) = f.grid.getChildAt(i)
    private fun img(i: Int) = tile(i).findViewById<ImageView>(R.id.piece_image)
    /**
     * Maps each grid cell to the index of its bitmap in game.pieces, so when the grid matches the
     * model this list equals game.positions.
     */
    private fun order() = (0 until f.grid.childCount).map { f.game.pieces.indexOf((img(it).drawable as BitmapDrawable).bitmap) }
    private fun drag(to: Int, state: Any?, vararg actions: Int) = actions.forEach {
        // The DragEvent comes from the 12-parameter obtain method, found by reflection. Its action
        // selects the drag step and its local state carries the dragged image.
        tile(to).dispatchDragEvent(DragEvent::class.java.methods.first { m -> m.name == "obtain" && m.parameterCount == 12 }
            .invoke(null, it, 0f, 0f, 0f, 0f, 0, state, null, null, null, null, false) as DragEvent)
    }
    /**
     * A drop is preceded by a drag start, and the local state is the source tile's image.
     */
    private fun drop(from: Int, to: Int) = drag(to, img(from), DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP)
    private fun solve() {
        // positions[k] is the piece shown in cell k. For each cell i not yet holding piece i, the
        // cell holding it is dropped onto i. A drop swaps the two cells, so earlier cells stay in
        // place and at most numberOfPieces - 1 drops solve the puzzle.
        for (i in 0 until f.game.numberOfPieces) if (f.game.positions[i] != i) drop(f.game.positions.indexOf(i), i)
        idle()
    }

    @Test
    fun puzzleShowsAnimalAndSolves() {
        pref(R.string.pref_translation_language, "fr_FR")
        launch()
        val list = a.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.childCount > 0 }
        list.getChildAt(0).performClick() // genus order: Acinonyx, the cheetah
        idle()
        assertEquals("Guépard", a.supportActionBar!!.title)
        // Opening the game from the list shows no tutorial overlay.
        assertNull(f.showcaseView)
        assertEquals("Guépard", f.name.text)
        assertTrue(f.description.text.startsWith("Le guépard est"))
        // Without a stored setting the grid has 9 pieces, and before any move it already shows the
        // model's order.
        assertEquals(9, f.grid.childCount)
        assertEquals(f.game.positions, order())
        val before = order()
        drop(1, 0)
        // Dropping cell 1 onto cell 0 swaps their pieces and leaves the rest in place.
        assertEquals(listOf(before[1], before[0]) + before.drop(2), f.game.positions)
        assertEquals(f.game.positions, order())
        solve()
        // The last drop solves the puzzle: a toast appears, the solution image replaces the grid,
        // and the menu switches from the more item to restart and go to next.
        assertEquals("Great work!", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, f.solutionImage.visibility)
        assertEquals(View.GONE, f.grid.visibility)
        assertTrue(shown(R.id.action_restart) && shown(R.id.action_goto_next) && !shown(R.id.action_more))
    }

    @Test
    fun menuMovesShufflesRestartsAndPreviews() {
        open(10)
        menu(R.id.action_next)
        // Next from animal 10 wraps to animal 0, and previous from 0 goes back to 10.
        assertEquals(0L, f.imageId)
        assertEquals("Lion", f.name.text)
        menu(R.id.action_previous)
        assertEquals(10L, f.imageId)
        val first = f.game.positions.toList()
        menu(R.id.action_unsort)
        // Shuffling changes the order, and the grid redraws to match it.
        assertNotEquals(first, f.game.positions)
        assertEquals(f.game.positions, order())
        solve()
        menu(R.id.action_restart)
        assertFalse(f.game.isSolved())
        assertEquals(9, f.grid.childCount)
        assertEquals(View.VISIBLE, f.grid.visibility)
        assertEquals(View.GONE, f.solutionImage.visibility)
        assertTrue(shown(R.id.action_more) && !shown(R.id.action_restart))
        menu(R.id.action_image)
        val d = ShadowDialog.getLatestDialog()
        assertTrue(d.isShowing)
        assertNotNull(d.findViewById<ImageView>(R.id.image))
    }

    @Test
    fun favouritesAddAndRemove() {
        open(2)
        val favs = a.favoritesViewModelInstance.favorites
        assertTrue(shown(R.id.action_add_favorites) && !shown(R.id.action_del_favorites))
        menu(R.id.action_add_favorites)
        assertEquals("Added to favorites",
            a.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text)
        assertTrue(shown(R.id.action_del_favorites) && !shown(R.id.action_add_favorites))
        // The favorites LiveData updates once the insert has gone through, so the test polls until
        // it holds animal 2.
        waitFor { favs.value!!.any { it.id == 2L } }
        menu(R.id.action_next)
        // Moving away and back must restore the remove item, so the favorite state is read again
        // for the animal shown.
        menu(R.id.action_previous)
        assertTrue(shown(R.id.action_del_favorites) && !shown(R.id.action_add_favorites))
        menu(R.id.action_del_favorites)
        assertEquals("Removed from favorites",
            a.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text)
        assertTrue(shown(R.id.action_add_favorites))
        waitFor { favs.value!!.none { it.id == 2L } }
    }

    @Test
    fun speaksOnLoadAndHeaderTap() {
        pref(R.string.pref_translation_language, "es_ES")
        open(0)
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // A failed init must leave the language unset. Only a successful init sets it from the
        // chosen translation language and starts speaking.
        tts.onInitListener.onInit(TextToSpeech.ERROR)
        assertNull(tts.currentLanguage)
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("es", tts.currentLanguage.language)
        // On load the name and description are spoken together, joined by ". ; ".
        assertEquals("León. ; " + f.description.text, tts.lastSpokenText)
        a.findViewById<View>(R.id.header_play).performClick()
        // Tapping the header play view speaks the description alone.
        assertEquals(f.description.text, tts.lastSpokenText)
        a.navController.navigateUp(); idle()
        // Leaving the screen shuts the speech engine down.
        assertTrue(tts.isShutdown)
    }

    @Test
    fun orderAndSolvedStateSurviveRecreate() {
        open(3)
        drop(0, 1)
        val kept = f.game.positions.toList()
        // The recreated fragment must restore the moved order in both the model and the grid.
        ctl.recreate(); idle()
        assertEquals(kept, f.game.positions)
        assertEquals(kept, order())
        solve()
        // A solved board stays solved after recreate, still showing the solution image and the
        // restart item.
        ctl.recreate(); idle()
        assertTrue(f.game.isSolved())
        assertEquals(View.VISIBLE, f.solutionImage.visibility)
        assertEquals(View.GONE, f.grid.visibility)
        assertTrue(shown(R.id.action_restart))
    }

    @Test
    fun tutorialStepsNameDescriptionGrid() {
        // The help screen's animals header opens animal 1 with the tutorial overlay.
        launch().navController.navigate(R.id.help_fragment); idle()
        a.findViewById<View>(R.id.header_animals).performClick(); idle()
        assertEquals(1L, f.imageId)
        val sv = f.showcaseView!!
        val button = (0 until sv.childCount).map { sv.getChildAt(it) }.first { it is Button } as Button
        // Converts a view's showcase point into the overlay's coordinates by subtracting the
        // overlay's window top, the same space that showcaseY uses.
        fun y(v: View) = ViewTarget(v).point.y - IntArray(2).also { sv.getLocationInWindow(it) }[1]
        assertEquals(y(f.name), sv.showcaseY)
        // Each button click moves the highlight to the next view: name, then description, then
        // grid. At the grid the button reads Got it, and one more click closes the tutorial.
        button.performClick(); idle()
        assertEquals(y(f.description), sv.showcaseY)
        button.performClick(); idle()
        assertEquals(y(f.grid), sv.showcaseY)
        assertEquals("Got it", button.text)
        button.performClick(); idle()
        assertFalse(sv.isShowing)
    }

    @Test
    fun storedPiecesSettingSizesTheGrid() {
        // The piece count is stored as a string preference, and 16 pieces give a 4 by 4 grid.
        pref(R.string.pref_number_of_pieces, "16")
        open(5)
        assertEquals(16, f.grid.childCount)
        assertEquals(4, f.grid.columnCount)
    }

    @Test
    fun dragHighlightsTargetAndIgnoresStrayDrops() {
        open(4)
        val piece = img(2)
        // Pressing a piece hides it in its cell while it is dragged.
        piece.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        assertEquals(View.INVISIBLE, piece.visibility)
        drag(0, piece, DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_LOCATION)
        // A drag over a tile highlights it as the drop target, and moving over another tile
        // restores the first tile's normal background.
        assertEquals(R.drawable.shape_droptarget, shadowOf(tile(0).background).createdFromResId)
        drag(1, piece, DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_LOCATION)
        assertEquals(R.drawable.shape, shadowOf(tile(0).background).createdFromResId)
        val kept = order()
        // A drop with no local state and a drop of a piece onto its own cell both leave the order
        // unchanged.
        drag(0, null, DragEvent.ACTION_DROP)
        drop(2, 2)
        assertEquals(kept, order())
        assertEquals(kept, f.game.positions)
        // Ending the drag shows the pressed piece again.
        drag(1, piece, DragEvent.ACTION_DRAG_ENDED)
        assertEquals(View.VISIBLE, piece.visibility)
    }
}
