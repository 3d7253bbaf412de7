package observers

import adapters.AnimalAdapter
import androidx.fragment.app.Fragment

/**
 * Shows each list of favorites the view model publishes and hides the fragment's progress bar.
 */
class FavoritesObserver(adapter: AnimalAdapter, fragment: Fragment) : AnimalsObserver(adapter, fragment)
