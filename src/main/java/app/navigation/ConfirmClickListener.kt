/*
 * Applies a dialog's confirmed choice. It reads the index SelectionClickListener stored on the
 * activity, maps it to a name, saves it to preferences, hands it to the view models and reloads.
 */
package app.navigation

import android.content.Context
import android.content.DialogInterface
import com.renlanex.android.puzzlecats.ui.MainActivity

/**
 * Stores the chosen animal type (kind 0) or sort (kind 1) and reloads the lists with it.
 */
class ConfirmClickListener(private val activity: MainActivity, private val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val editor = activity.getSharedPreferences("com.renlanex.android.puzzlecats", Context.MODE_PRIVATE).edit()
        // Only kind 0 means animal type; every other kind takes the sort branch.
        if (kind == 0) {
            val type = MainActivity.animalTypes[activity.animalTypeIndex]
            // apply writes asynchronously, so the view model gets the value before it is on disk.
            editor.putString("display_animal_type", type).apply()
            activity.animalsViewModelInstance.type = type
        } else {
            val sort = MainActivity.sortTypes[activity.sortTypeIndex]
            editor.putString("display_sort_type", sort).apply()
            activity.animalsViewModelInstance.sort = sort
            activity.favoritesViewModelInstance.sort = sort
            // Favorites reload only on a sort change, since the type branch never touches them.
            activity.favoritesViewModelInstance.loadFavorites()
        }
        // Runs for both kinds.
        activity.animalsViewModelInstance.reloadAnimals()
    }
}
