package observers

import adapters.AnimalAdapter
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.animal.Animal
import com.renlanex.android.puzzlecats.R

/**
 * Shows each list of animals the view model publishes and hides the fragment's progress bar.
 */
open class AnimalsObserver(private val adapter: AnimalAdapter, private val fragment: Fragment) :
    Observer<ArrayList<Animal>> {
    override fun onChanged(value: ArrayList<Animal>) {
        adapter.setAnimals(value)
        fragment.view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
    }
}
