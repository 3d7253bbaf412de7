/*
 * Rebuilds the game screen's arguments from the bundle written by the navigation actions.
 */
package app.navigation

import android.os.Bundle

data class GameFragmentArgs(
        val imageId: Long,
        val demoMode: Boolean
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameFragmentArgs {
            bundle.classLoader = GameFragmentArgs::class.java.classLoader
            val __imageId : Long
            // A missing image id throws IllegalArgumentException, while a missing demo_mode
            // defaults to false. For example, a bundle holding only image_id 7 yields
            // GameFragmentArgs(7, false).
            if (bundle.containsKey("image_id")) {
                __imageId = bundle.getLong("image_id")
            } else {
                throw IllegalArgumentException("Required argument \"image_id\" is missing and does not have an android:defaultValue")
            }
            val __demoMode : Boolean
            if (bundle.containsKey("demo_mode")) {
                __demoMode = bundle.getBoolean("demo_mode")
            } else {
                __demoMode = false
            }
            return GameFragmentArgs(__imageId, __demoMode)
        }
    }
}
