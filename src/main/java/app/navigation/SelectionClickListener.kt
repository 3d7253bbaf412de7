package app.navigation

import android.content.DialogInterface
import com.renlanex.android.puzzlecats.ui.MainActivity

/**
 * Keeps the position chosen in a dialog: kind 0 is the animal type, kind 1 the sort.
 */
class SelectionClickListener(private val activity: MainActivity, private val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (kind == 0) activity.animalTypeIndex = which else activity.sortTypeIndex = which
    }
}
