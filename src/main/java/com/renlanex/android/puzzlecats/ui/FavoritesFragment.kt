/*
 * Shows the favourite animals in a grid, built the same way as the full animal list. Only the sort
 * choice is read from preferences and passed to an activity-scoped view model. A language change
 * triggers loadFavorites. Cell width comes from the screen width and column count, and an observer
 * of the favourites list is given the adapter and this fragment.
 */
package com.renlanex.android.puzzlecats.ui

import adapters.AnimalAdapter
import app.ads.AdUtils
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.renlanex.android.puzzlecats.R
import com.renlanex.android.puzzlecats.databinding.FragmentAnimalsBinding
import observers.FavoritesObserver
import app.viewmodels.FavoritesViewModel
import app.viewmodels.FavoritesViewModelFactory

class FavoritesFragment : Fragment() {
    private lateinit var viewModel: FavoritesViewModel
    private lateinit var progressBar: ProgressBar

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentAnimalsBinding =
            FragmentAnimalsBinding.inflate(inflater, container, false)

        // Get the view
        val v = binding.root
        // If the fragment has no context, the inflated view is returned alone, leaving the
        // lateinit fields unset.
        val context = context ?: return v
        val prefs = context.getSharedPreferences("com.renlanex.android.puzzlecats", Context.MODE_PRIVATE)
        // The default sort is "genus" when nothing has been stored.
        val displaySortTypeDefault = prefs.getString("display_sort_type", "genus")!!
        val language = AdUtils.getTranslationLanguage(context)
        val factory = FavoritesViewModelFactory(context.contentResolver, language, displaySortTypeDefault)
        // The activity owns this view model, so the factory's arguments apply only the first time
        // it is created. Later language changes are handled by the check below.
        viewModel = ViewModelProvider((activity ?: throw Exception("Invalid Activity")), factory).get(
            FavoritesViewModel::class.java)
        // The view model outlives this view: a language changed in the settings since is applied now.
        if (viewModel.language != language) {
            viewModel.language = language
            viewModel.loadFavorites()
        }

        val orientation = this.resources.configuration.orientation
        // There are two columns in portrait and three otherwise.
        val columns = if (orientation == Configuration.ORIENTATION_PORTRAIT) 2 else 3
        // Get the width of the screen
        val metrics = DisplayMetrics()
        // Without the activity's window manager, setup stops here and no adapter or observer is
        // attached.
        val windowManager = activity?.windowManager?: return v
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(metrics)
        // Each cell's pixel width is computed by integer division. For example, a 2340-pixel-wide
        // landscape screen gives 2340 / 3 = 780.
        val width = metrics.widthPixels / columns

        val fontSize = AdUtils.getFontSize(context)
        val animalAdapter = AnimalAdapter("Favorites", width, fontSize)
        binding.recyclerView.adapter = animalAdapter
        binding.recyclerView.layoutManager =
            GridLayoutManager(context, columns)
        // Bound to viewLifecycleOwner, so observation ends with this view.
        viewModel.favorites.observe(viewLifecycleOwner, FavoritesObserver(animalAdapter, this))
        progressBar = v.findViewById(R.id.progressBar)
        // The spinner shows as soon as the view is built, before any favourites arrive.
        progressBar.visibility = View.VISIBLE
        return v
    }

    companion object {
        private const val NO_POSITION = 0
    }
}
