package app.navigation

import android.app.Activity
import android.view.View
import com.renlanex.android.puzzlecats.R
import com.renlanex.android.puzzlecats.ui.GameFragment
import f3.i_2
import g3.b_2

class ShowcaseClickListener(private val fragment: GameFragment, private val rootView: View) :
    View.OnClickListener {

    // Each click moves the showcase tutorial on to its next step
    override fun onClick(view: View?) {
        // Stop if the fragment is detached, its activity is finishing, or the tutorial was
        // switched off, so no view is touched.
        if (!fragment.isAdded || (fragment.context as Activity).isFinishing ||
            !fragment.showShowcase) {
            return
        }
        // Steps 0 and 1 each post a task after 100 ms for the description, then the grid, and
        // change the text; step 2 ends the tutorial.
        when (fragment.showcaseStep) {
            0 -> {
                with(fragment) {
                    val viewTarget =
                        b_2(
                            rootView.findViewById<View>(R.id.description))
                    showcaseView.postDelayed(i_2(showcaseView, viewTarget, true), 100)
                    showcaseView.setContentText(L(R.string.description))
                }
            }
            1 -> {
                with(fragment) {
                    val gridView = rootView.findViewById<View>(R.id.grid)
                    val viewTarget =
                        b_2(gridView)
                    showcaseView.postDelayed(i_2(showcaseView, viewTarget, true), 100)
                    showcaseView.setContentText(L(R.string.puzzle))
                    showcaseView.setButtonText(L(R.string.got_it))
                }
            }
            2 -> {
                with(fragment) {
                    showcaseView.c()
                    showShowcase = false
                }
            }
        }
        // The counter still advances after step 2, but later clicks stop at the showShowcase
        // check.
        with(fragment) {
            showcaseStep++
        }
    }
}
