/*
 * Navigation directions from the favorites screen to the game screen. The two arguments go under
 * the same keys that GameFragmentArgs.fromBundle expects.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renlanex.android.puzzlecats.R

data class ActionFavoritesToGame(val imageId: Long, val demoMode: Boolean) : NavDirections {
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putLong("image_id", this.imageId)
        result.putBoolean("demo_mode", this.demoMode)
        return result
    }

    override fun getActionId() = R.id.action_favorites_fragment_to_game_fragment

    override fun toString() = "ActionFavoritesFragmentToGameFragment(imageId=$imageId, demoMode=$demoMode)"

}
