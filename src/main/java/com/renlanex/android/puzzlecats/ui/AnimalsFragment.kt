/*
 * Shows all animals in a grid. Sort and filter choices are read from shared preferences and passed
 * to a view model scoped to the activity. Each cell's width comes from the screen width and the
 * column count. An observer of the view model's animal list is given the adapter and this
 * fragment.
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
import observers.AnimalsObserver
import app.viewmodels.AnimalsViewModel
import app.viewmodels.AnimalsViewModelFactory

class AnimalsFragment : Fragment() {
    private lateinit var viewModel: AnimalsViewModel
    private lateinit var progressBar: ProgressBar

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentAnimalsBinding =
            FragmentAnimalsBinding.inflate(inflater, container, false)

        // Get the view
        val v = binding.root
        // With no context, the bare inflated view is returned and nothing else is set up, so
        // viewModel and progressBar stay uninitialised.
        val context = context ?: return v
        val prefs = context.getSharedPreferences("com.renlanex.android.puzzlecats", Context.MODE_PRIVATE)
        // Missing keys fall back to "genus" and "all".
        val displaySortType = prefs.getString("display_sort_type", "genus")!!
        val displayAnimalType = prefs.getString("display_animal_type", "all")!!
        val language = AdUtils.getTranslationLanguage(context)
        val factory = AnimalsViewModelFactory(context.contentResolver, language, displaySortType, displayAnimalType)
        // The factory is used only when the activity has no AnimalsViewModel yet, so its sort,
        // type and language arguments take effect once. Language changes are pushed in by hand
        // below.
        viewModel = ViewModelProvider((activity ?: throw Exception("Invalid Activity")), factory).get(
            AnimalsViewModel::class.java)
        // The view model outlives this view: a language changed in the settings since is applied now.
        if (viewModel.language != language) {
            viewModel.language = language
            viewModel.reloadAnimals()
        }

        val orientation = this.resources.configuration.orientation
        // Portrait gets 2 columns and any other orientation gets 3.
        val columns = if (orientation == Configuration.ORIENTATION_PORTRAIT) 2 else 3
        // Get the width of the screen
        val metrics = DisplayMetrics()
        // If there is no activity window manager, the view is returned before the adapter or
        // observer is attached.
        val windowManager = activity?.windowManager?: return v
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(metrics)
        // Integer division gives each cell's width in pixels. For example, a 1080-pixel-wide
        // portrait screen gives 1080 / 2 = 540.
        val width = metrics.widthPixels / columns

        val fontSize = AdUtils.getFontSize(context)
        val animalAdapter = AnimalAdapter("Animals", width, fontSize)
        binding.recyclerView.adapter = animalAdapter
        binding.recyclerView.layoutManager =
            GridLayoutManager(context, columns)
        // The observer is bound to the view lifecycle, so it is dropped when this view is
        // destroyed, even though the view model lives on.
        viewModel.animals.observe(viewLifecycleOwner, AnimalsObserver(animalAdapter, this))
        progressBar = v.findViewById(R.id.progressBar)
        // The spinner is made visible as soon as the view is built, before any animal data
        // arrives.
        progressBar.visibility = View.VISIBLE
        return v
    }

    companion object {
        private const val NO_POSITION = 0
    }
}
