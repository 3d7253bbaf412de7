/*
 * Navigation directions from the animals screen to the game screen. The "image_id" and "demo_mode"
 * bundle keys must match the keys that GameFragmentArgs.fromBundle reads.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renlanex.android.puzzlecats.R

data class ActionAnimalsToGame(val imageId: Long, val demoMode: Boolean) : NavDirections {
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putLong("image_id", this.imageId)
        result.putBoolean("demo_mode", this.demoMode)
        return result
    }

    override fun getActionId() = R.id.action_animals_fragment_to_game_fragment

    override fun toString() = "ActionAnimalsFragmentToGameFragment(imageId=$imageId, demoMode=$demoMode)"

}
