/*
 * Every helper runs on Robolectric's paused main looper. idle advances it 20 ms, and waitFor
 * repeats idle and a 20 ms real sleep until its check holds. launch, go, tap and pick each end
 * with idle, so posted work runs before the caller asserts.
 */
package com.renlanex.android.puzzlecats.ui

import adapters.AnimalAdapter
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.renlanex.android.puzzlecats.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

// Shared steps of the UI tests: start the app, wait for its lists, use its drawer and dialogs.
internal val app get() = RuntimeEnvironment.getApplication()
/**
 * String resources double as preference keys.
 */
internal fun key(id: Int) = app.getString(id)
internal fun prefs() = PreferenceManager.getDefaultSharedPreferences(app)
internal fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

internal fun waitFor(what: () -> Boolean) {
    // The real sleep lets background threads finish; after 250 rounds, about 5 s, the
    // AssertionError fails the test.
    repeat(250) { idle(); if (what()) return; Thread.sleep(20) }
    throw AssertionError("timed out")
}

internal fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

internal fun MainActivity.go(id: Int) {
    drawerLayout.openDrawer(GravityCompat.START)
    findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
    idle()
}

internal fun MainActivity.grid(): RecyclerView = findViewById(R.id.recyclerView)

/** The names the shown grid binds, in order. */
internal fun MainActivity.names(): List<String> {
    val rv = grid()
    val a = rv.adapter as AnimalAdapter
    // Binds a fresh holder for each position, so off-screen items count too; view type 0 is used
    // for all of them.
    return List(a.itemCount) { a.createViewHolder(rv, 0).also { h -> a.bindViewHolder(h, it) }.name.text.toString() }
}

internal fun MainActivity.tap(position: Int) {
    waitFor { grid().findViewHolderForAdapterPosition(position) != null }
    grid().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    idle()
}

/** Picks an entry of the open list dialog, then OK when it has one. */
internal fun pick(position: Int) {
    val d = ShadowDialog.getLatestDialog() as AlertDialog
    d.listView.performItemClick(null, position, 0)
    // getButton gives null when the dialog has no OK button, so the click is skipped.
    d.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
    idle()
}
