/*
 * Drives a three-step tutorial overlay on the game screen, keeping its progress in the fragment's
 * showcaseStep and showShowcase fields. Each click first checks that the fragment is attached, its
 * activity is not finishing and the tutorial is still active. It then acts on the current step and
 * advances the step.
 */
package app.navigation

import android.app.Activity
import android.view.View
import com.renlanex.android.puzzlecats.R
import com.renlanex.android.puzzlecats.ui.GameFragment
import com.github.amlcurran.showcaseview.targets.ViewTarget

class ShowcaseClickListener(private val fragment: GameFragment, private val rootView: View) :
    View.OnClickListener {

    // Each click moves the showcase tutorial on to its next step
    override fun onClick(view: View?) {
        if (!fragment.isAdded || (fragment.context as Activity).isFinishing ||
            !fragment.showShowcase) {
            return
        }
        // Step 0 points at the description. Step 1 points at the puzzle grid and sets the button
        // text to "got it". Step 2 hides the overlay and clears showShowcase, so later clicks
        // return at the guard.
        when (fragment.showcaseStep) {
            0 -> {
                with(fragment) {
                    val viewTarget =
                        ViewTarget(
                            rootView.findViewById<View>(R.id.description))
                    // The new target is set 100 ms later through the view's message queue, while
                    // the content text changes at once.
                    showcaseView?.postDelayed({ showcaseView?.setShowcase(viewTarget, true) }, 100)
                    showcaseView?.setContentText(getString(R.string.description))
                }
            }
            1 -> {
                with(fragment) {
                    val gridView = rootView.findViewById<View>(R.id.grid)
                    val viewTarget =
                        ViewTarget(gridView)
                    showcaseView?.postDelayed({ showcaseView?.setShowcase(viewTarget, true) }, 100)
                    showcaseView?.setContentText(getString(R.string.puzzle))
                    showcaseView?.setButtonText(getString(R.string.got_it))
                }
            }
            2 -> {
                with(fragment) {
                    showcaseView?.hide()
                    showShowcase = false
                }
            }
        }
        with(fragment) {
            showcaseStep++
        }
    }
}
