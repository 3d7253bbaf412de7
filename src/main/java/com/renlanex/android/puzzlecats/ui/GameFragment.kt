/*
 * Runs one picture puzzle screen: Puzzle cuts an image into square pieces, the grid shows them
 * scrambled, and the player swaps pieces by drag and drop until the picture is whole, when the
 * full image replaces the grid. onCreateView reads arguments and preferences, builds the Puzzle
 * and observes GameViewModel; each puzzle emission sets the texts, loads the piece order and calls
 * fillGrid. PieceDragListener keeps game.positions in step with the screen, so saving, the menu
 * and the completion check read the current order. Text to speech, favorites, next/previous
 * navigation and a guided demo share the screen.
 */
package com.renlanex.android.puzzlecats.ui

import android.app.Dialog
import android.content.ClipData
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.DragEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import app.ads.AdUtils
import app.animal.AnimalDatabaseHelper
import com.bumptech.glide.Glide
import com.github.amlcurran.showcaseview.ShowcaseView
import com.github.amlcurran.showcaseview.targets.ViewTarget
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.FirebasePerformance
import com.renlanex.android.puzzlecats.R
import com.renlanex.android.puzzlecats.databinding.FragmentGameBinding
import kotlinx.coroutines.launch
import app.navigation.GameFragmentArgs
import app.navigation.ShowcaseClickListener
import navigation.TtsInitListener
import app.viewmodels.GameViewModel
import viewmodels.GameViewModelFactory
import java.util.Collections

class GameFragment : Fragment(), View.OnClickListener {
    /**
     * These view fields are lateinit and assigned in onCreateView after its null-context check;
     * reading them before that throws.
     */
    lateinit var grid: GridLayout
    lateinit var card: CardView
    lateinit var solutionImage: ImageView
    lateinit var name: TextView
    lateinit var description: TextView
    /**
     * Drawable resource of the current picture; stays NO_IMAGE_ID until the view model emits a
     * puzzle, so an earlier fillGrid call draws nothing.
     */
    var imageResId = 0
    /**
     * Null until onCreateView creates the engine; stopped and shut down in onDestroyView.
     */
    var textToSpeech: TextToSpeech? = null
    /**
     * Mirror of viewModel.isFavorite; picks which favorites menu item is visible and whether the
     * favorites action adds or removes.
     */
    var isFavorite = false
    /**
     * Holds the piece bitmaps, the current order in positions and the solved check; a new one is
     * built in each onCreateView.
     */
    lateinit var game: Puzzle
    lateinit var viewModel: GameViewModel
    lateinit var language: String
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    var showcaseView: ShowcaseView? = null
    /**
     * Set from the demo_mode argument; together with showcaseStep 0 it opens the tutorial overlay.
     */
    var showShowcase = false
    /**
     * Only read in this class, where it must be 0 for the showcase to be built.
     */
    var showcaseStep = 0
    /**
     * Index into AnimalDatabaseHelper.imageEntries from the image_id argument; -1 until arguments
     * are read, in which case next goes to 0.
     */
    var imageId = -1L



    /**
     * Rebuilds the grid from game.positions, so slot i shows game.pieces[game.positions[i]]. Every
     * early return stops the performance trace first. Needs game.load to have filled pieces and
     * positions, and onCreateView to have set the grid's column and row counts.
     */
    fun fillGrid(imageResId: Int, numberOfPieces: Int) {
        val trace = FirebasePerformance.startTrace("GameFragment.fillGrid")

        // Cleared before the checks so a skipped fill leaves an empty grid rather than stale
        // pieces.
        grid.removeAllViews()

        if (imageResId == NO_IMAGE_ID) {
            trace.stop()
            return
        }

        if (context == null) {
            trace.stop()
            return
        }
        // The whole picture goes into solutionImage, which is made visible once the puzzle is
        // solved.
        Glide.with(context!!)
                .load(imageResId)
                .into(solutionImage)


        val metrics = DisplayMetrics()
        if (activity != null) {
            activity!!.windowManager.defaultDisplay?.getMetrics(metrics)
        } else {
            trace.stop()
            return
        }

        // side length of the grid in pieces
        val dimens = Math.sqrt(numberOfPieces.toDouble()).toInt()

        // Piece side in pixels: screen width less 2 px per column, split across the columns, with
        // a further 50 px taken off in landscape. Example: 9 pieces on a 1080 px portrait screen
        // gives 3 columns and (1080 − 6) / 3 = 358; at 1920 px landscape, (1920 − 6 − 50) / 3 =
        // 621. The square root is floored, so 10 pieces also give 3 columns.
        val dimen: Int
        val config = resources.configuration
        dimen = if (config.orientation == Configuration.ORIENTATION_PORTRAIT)
            (metrics.widthPixels - 2 * dimens) / dimens
        else
            (metrics.widthPixels - 2 * dimens - 50) / dimens
        val inflater = LayoutInflater.from(grid.context)

        // for each tile in our grid.
        for (i in 0 until numberOfPieces) {
            val params = LinearLayout.LayoutParams(dimen, dimen)

            //Inflate a new view hierarchy from a layout template.
            // We will attach it to the grid (so the child aligns correctly)
            val g = inflater.inflate(com.renlanex.android.puzzlecats.R.layout.piece, grid, false)

            // Find our ImageView
            val imView = g.findViewById<ImageView>(com.renlanex.android.puzzlecats.R.id.piece_image)

            imView.layoutParams = params

            // Set the image of the tile.
            imView.setImageBitmap(game.pieces[game.positions[i]])

            // current_index is the slot and stays fixed for the view's life; image_index is the
            // piece shown there, which drops swap. Example: with positions [2, 0, 1], slot 0 gets
            // current_index 0 and image_index 2.
            imView.setTag(com.renlanex.android.puzzlecats.R.id.current_index, i)
            imView.setTag(com.renlanex.android.puzzlecats.R.id.image_index, game.positions[i])
            // Touching a piece starts the drag; the drop target is the piece_layout container,
            // whose listener holds this slot's ImageView so it can trade images with the dragged
            // one.
            imView.setOnTouchListener(PieceTouchListener())
            val puzz = g.findViewById<View>(com.renlanex.android.puzzlecats.R.id.piece_layout)
            puzz.setOnDragListener(PieceDragListener(imView))
            // Add the tile to the grid.
            grid.addView(g)
        }
        trace.stop()
    }


    /**
     * Cleared first so only this fragment's menu_game items show; onPrepareOptionsMenu then sets
     * which of them are visible.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(com.renlanex.android.puzzlecats.R.menu.menu_game, menu)
    }

    /**
     * Sets up in order: arguments, fonts, piece count, sizes, saved state, view model, observers,
     * speech, analytics, tutorial. With no attached context it returns the bare root and none of
     * the lateinit fields are set.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val binding = FragmentGameBinding.inflate(inflater, container, false)
        if (context == null) return binding.getRoot()

        setHasOptionsMenu(true)
        val bundle = arguments
        if (bundle != null) {
            // The same keys, image_id and demo_mode, are written by hand in onOptionsItemSelected
            // when moving to another picture.
            imageId = GameFragmentArgs.fromBundle(bundle).imageId
            showShowcase = GameFragmentArgs.fromBundle(bundle).demoMode
        }
        val layout = binding.getRoot().findViewById<LinearLayout>(com.renlanex.android.puzzlecats.R.id.header_play)
        layout.setOnClickListener(this)
        solutionImage = binding.root.findViewById<ImageView>(com.renlanex.android.puzzlecats.R.id.image)
        name = binding.root.findViewById<TextView>(com.renlanex.android.puzzlecats.R.id.name)
        description = binding.root.findViewById<TextView>(com.renlanex.android.puzzlecats.R.id.description)
        grid = binding.root.findViewById<GridLayout>(com.renlanex.android.puzzlecats.R.id.grid)
        card = binding.root.findViewById<CardView>(com.renlanex.android.puzzlecats.R.id.card)


        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(binding.getRoot().context)
        val keySize = binding.getRoot().context.getString(com.renlanex.android.puzzlecats.R.string.pref_font_size)
        // Font size in sp from preferences, default 19, applied to both the name and the
        // description.
        val textSize = sharedPrefs.getInt(keySize, 19).toFloat()
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        description.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)


        val sharedPref = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val key = context!!.getString(com.renlanex.android.puzzlecats.R.string.pref_number_of_pieces)
        val stringPieces = sharedPref.getString(key, null)
        var numberOfPieces = 9
        if (stringPieces != null) {
            // The piece count is stored as a string; Integer.parseInt throws NumberFormatException
            // if it is not a whole number. The default 9 gives a 3 by 3 grid.
            numberOfPieces = Integer.parseInt(stringPieces)
        }

        val metrics = DisplayMetrics()
         activity?.let {
             it.windowManager.defaultDisplay.getMetrics(metrics)
             val dimens = Math.sqrt(numberOfPieces.toDouble()).toInt()
             grid.columnCount = dimens
             grid.rowCount = dimens

             val dimen: Int
             val config = resources.configuration
             // The solution image is a square as wide as the screen, less 50 px in landscape, the
             // same margin fillGrid takes from the pieces.
             dimen = if (config.orientation == Configuration.ORIENTATION_PORTRAIT) metrics.widthPixels else metrics.widthPixels - 50
             solutionImage.layoutParams.width = dimen
             solutionImage.layoutParams.height = dimen
         }
        val positions: String?
        if (savedInstanceState != null) {
            // The string written by onSaveInstanceState, or null on a first start; the observer
            // below captures it and passes it to every puzzle emission.
            positions = if (savedInstanceState.containsKey("gamePositions"))
                savedInstanceState.getString("gamePositions")
            else
                null
            // A finished game comes back as the whole picture with the grid hidden, and the menu
            // is rebuilt for the solved state.
            if (savedInstanceState.containsKey("gameCompleted")
                    && savedInstanceState.getBoolean("gameCompleted")) {
                solutionImage.visibility = View.VISIBLE
                grid.visibility = View.GONE
                activity?.invalidateOptionsMenu()
            }
        } else {
            positions = null
        }

        language = AdUtils.getTranslationLanguage(requireContext())
        val factory = GameViewModelFactory(context!!.contentResolver, language, imageId)
        // Scoped to this fragment and built from the image id and translation language, so the
        // view model outlives configuration changes while the view is rebuilt.
        viewModel = ViewModelProvider(this, factory).get(GameViewModel::class.java)

        // A new Puzzle per view; its pieces are filled only by game.load in the observer.
        game = Puzzle(numberOfPieces, context)
        viewModel.puzzle.observe(viewLifecycleOwner) { puzzle ->
            if (puzzle == null) return@observe
            imageResId = puzzle.imageResId
            name.text = puzzle.name
            description.text = puzzle.description

            // The desired fragment title is the animal's common name.
            requireActivity().title = puzzle.name
            (requireActivity() as androidx.appcompat.app.AppCompatActivity).supportActionBar?.title = puzzle.name

            // For accessibility we can also read the animal's name.
            if (textToSpeech != null) {
                // Name and description are read together; QUEUE_FLUSH drops anything still being
                // spoken. The four-argument speak exists from Lollipop; older systems use the
                // three-argument form.
                val text = puzzle.name + ". ; " + puzzle.description
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    textToSpeech!!.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
                else
                    textToSpeech!!.speak(text, TextToSpeech.QUEUE_FLUSH, null)
            }

            // restore the saved piece order, if any
            game.load(imageResId, requireContext(), positions)
            // With the saved string the swapped order survives rotation; with null, Puzzle.load
            // gets no saved order.
            fillGrid(imageResId, game.numberOfPieces)
        }
        viewModel.isFavorite.observe(viewLifecycleOwner) { isFav: Boolean? ->
            requireActivity().invalidateOptionsMenu()
            // The !! throws if the LiveData ever holds null.
            isFavorite = isFav!!
        }

        //create TTS
        if (context != null ) {
            // The engine's initialization result goes to TtsInitListener, which is given this
            // fragment.
            textToSpeech = TextToSpeech(context, TtsInitListener(this))

            val audio = context!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Writes the music stream's current volume back with flags 0, so the level is
            // unchanged and no volume panel is shown.
            audio.setStreamVolume(AudioManager.STREAM_MUSIC,
                    audio.getStreamVolume(AudioManager.STREAM_MUSIC), 0)
        }

        //create Firebase
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        AdUtils.logSelectContent(mFirebaseAnalytics,
            "Switch Puzzle page", "Switch Puzzle page", "page")

        // The tutorial starts only in demo mode before any step; ShowcaseClickListener gets this
        // fragment and the root view to handle its button.
        if (showShowcase && showcaseStep == 0) {
            val clickListener = ShowcaseClickListener(this, binding.getRoot())
            showcaseView = ShowcaseView.Builder(activity)
                    .withMaterialShowcase()
                    .setTarget(ViewTarget(name))
                    .setContentTitle(getString(R.string.details))
                    .setContentText(getString(R.string.name))
                    .setStyle(R.style.CustomShowcaseTheme)
                    .replaceEndButton(R.layout.view_custom_button)
                    .setOnClickListener(clickListener)
                    .build()

            showcaseView!!.setButtonText(getString(R.string.next)) // Button
        }

        return binding.root
    }

    /**
     * Stops and shuts down the speech engine, empties both position lists, then passes cleanup of
     * the puzzle to game.recycle before the grid's views are dropped.
     */
    override fun onDestroyView() {
        if (textToSpeech != null) {
            textToSpeech!!.stop()
            textToSpeech!!.shutdown()
        }

        game.positions.clear()
        game.solvedPositions.clear()
        game.recycle()
        grid.removeAllViews()
        super.onDestroyView()
    }


    /**
     * Every branch ends by returning false, so the framework keeps passing the item on after it is
     * handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var nextImageId: Long
        if (context == null) return false
        when (item.itemId) {
            com.renlanex.android.puzzlecats.R.id.action_next, com.renlanex.android.puzzlecats.R.id.action_goto_next -> {
                // Next wraps past the last entry: with 20 image entries, imageId 19 goes to 0.
                nextImageId = imageId + 1
                if (nextImageId >= AnimalDatabaseHelper.imageEntries.size) {
                    nextImageId = 0
                }
                val controller = NavHostFragment.findNavController(this@GameFragment)
                try {
                    val args = Bundle()
                    args.putLong("image_id", nextImageId)
                    args.putBoolean("demo_mode", false)
                    // Navigates to this same screen with the new picture and demo mode off; an
                    // IllegalArgumentException, thrown when the current destination has no such
                    // action, is ignored.
                    controller.navigate(com.renlanex.android.puzzlecats.R.id.
                    action_game_fragment_self, args, null)
                } catch (e: IllegalArgumentException) { //current destination is not the puzzle
                }
                return false
            }
            com.renlanex.android.puzzlecats.R.id.action_previous -> {
                nextImageId = imageId - 1
                if (nextImageId < 0) {
                    // Previous wraps the other way: imageId 0 becomes size − 1, e.g. 19 of 20
                    // entries. The Int minus Long gives a Long.
                    nextImageId = AnimalDatabaseHelper.imageEntries.size - 1.toLong()
                }
                val controller = NavHostFragment.findNavController(this@GameFragment)
                try {
                    val args = Bundle()
                    args.putLong("image_id", nextImageId)
                    args.putBoolean("demo_mode", false)
                    controller.navigate(com.renlanex.android.puzzlecats.R.id.
                    action_game_fragment_self, args, null)
                } catch (e: IllegalArgumentException) { //current destination is not the puzzle
                }
                return false
            }
            com.renlanex.android.puzzlecats.R.id.action_restart -> {
                solutionImage.visibility = View.GONE
                grid.setVisibility(View.VISIBLE)
                activity?.invalidateOptionsMenu()
                // Restart shows the grid again, rebuilds the menu for an unsolved game and reloads
                // with no saved order before redrawing.
                game.load(imageResId, requireContext(), null)
                fillGrid(imageResId, game.numberOfPieces)
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "image_id " + imageId)
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name.text.toString())
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Restart game")
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
            }
            com.renlanex.android.puzzlecats.R.id.action_unsort -> {
                // Same reload and redraw as restart, but visibility and the menu are left as they
                // are.
                game.load(imageResId, requireContext(), null)
                fillGrid(imageResId, game.numberOfPieces)
            }
            com.renlanex.android.puzzlecats.R.id.action_add_favorites, com.renlanex.android.puzzlecats.R.id.action_del_favorites -> {
                val v = this.view
                if (v != null) {
                // The action follows the cached isFavorite rather than which of the two menu ids
                // was tapped; the change itself runs as a coroutine in the view model's scope.
                if (isFavorite) {
                    var snackbar = Snackbar
                            .make(v, getString(R.string.favorites_del_message), Snackbar.LENGTH_SHORT)
                    snackbar.setAction("Action", null)
                    snackbar.show()

                    viewModel.let { model ->
                        model.viewModelScope.launch { model.favoritesRemoveAnimal() }
                    }

                    val bundle = Bundle()
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "image_id $imageId")
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name.text.toString())
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "remove from Favorites")
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
                } else {
                    var snackbar = Snackbar
                            .make(v, getString(R.string.favorites_add_message), Snackbar.LENGTH_SHORT)
                    snackbar.setAction("Action", null)
                    snackbar.show()

                    viewModel.let { model ->
                        model.viewModelScope.launch { model.favoritesAddAnimal() }
                    }

                    val bundle = Bundle()
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "image_id $imageId")
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name.text.toString())
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "add to Favorites")
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
                }

                }
                // Runs even when there is no view; the host activity must be a MainActivity,
                // otherwise this cast throws ClassCastException.
                val activity = activity as MainActivity
                activity.favoritesViewModelInstance.loadFavorites()

            }
            com.renlanex.android.puzzlecats.R.id.action_image -> {
                val preview = LayoutInflater.from(context)
                        .inflate(com.renlanex.android.puzzlecats.R.layout.preview_dialog, null, false)
                val image = preview.findViewById<ImageView>(com.renlanex.android.puzzlecats.R.id.image)
                val sz = DisplayMetrics()

                val dimen: Int
                if (activity == null) return false
                requireActivity().windowManager.defaultDisplay.getMetrics(sz)
                dimen = if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                    sz.widthPixels
                else
                    sz.heightPixels
                // The preview is a square 75% of the screen width in portrait and of the height in
                // landscape; a 1080 px wide portrait screen gives 810 px.
                val d = (dimen * 0.75).toInt()

                image.layoutParams = LinearLayout.LayoutParams(d, d)
                if (context == null) return false
                Glide.with(context!!)
                        .load(imageResId)
                        .into(image)
                val preview_dialog = Dialog(context!!)
                preview_dialog.setContentView(preview)
                // Cancelable, so the back key dismisses the preview.
                preview_dialog.setCancelable(true)
                preview_dialog.show()
            }
        }
        return false
    }

    /**
     * A solved game swaps the overflow item for restart and go-to-next; of the favorites pair
     * exactly one is visible, following isFavorite. Needs game to be set by onCreateView.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val completed: Boolean = game.isSolved()
        menu.findItem(com.renlanex.android.puzzlecats.R.id.action_more).isVisible = !completed
        menu.findItem(com.renlanex.android.puzzlecats.R.id.action_restart).isVisible = completed
        menu.findItem(com.renlanex.android.puzzlecats.R.id.action_goto_next).isVisible = completed
        menu.findItem(com.renlanex.android.puzzlecats.R.id.action_add_favorites).isVisible = !isFavorite
        menu.findItem(com.renlanex.android.puzzlecats.R.id.action_del_favorites).isVisible = isFavorite
    }

    override fun onSaveInstanceState(outState: Bundle) {
        var pos = ""
        // Positions are saved as space-separated indexes in game.positions order, e.g. "2 0 1" for
        // three entries. An empty list saves an empty string.
        for (i in 0 until game.positions.size) {
            pos += if (i == 0) "" + game.positions[i] else " " +
                    game.positions[i]
        }
        // Read back under the same key in onCreateView and passed to game.load once the puzzle
        // arrives.
        outState.putString("gamePositions", pos)
        val completed: Boolean = game.isSolved()
        // Lets onCreateView show the finished picture instead of the grid after a restore.
        outState.putBoolean("gameCompleted", completed)
    }

    /**
     * Tapping the header reads only the description; relies on onCreateView having created
     * textToSpeech, otherwise the !! throws.
     */
    override fun onClick(v: View) {
        when (v.id) {
            com.renlanex.android.puzzlecats.R.id.header_play -> {
                val tts = textToSpeech!!
                val text = description.text.toString()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
                else
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null)
            }
        }
    }

    inner class PieceTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                // The clip data is empty; the dragged ImageView travels as local state, which
                // PieceDragListener reads on drop and on drag end.
                val data = ClipData.newPlainText("", "")
                val shadowBuilder = View.DragShadowBuilder(v)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    v.startDragAndDrop(data, shadowBuilder, v, 0)
                } else {
                    v.startDrag(data, shadowBuilder, v, 0)
                }
                // The piece is hidden while dragged so only its shadow shows, and
                // ACTION_DRAG_ENDED shows it again. Returning true consumes ACTION_DOWN; other
                // touch events are not handled.
                v.visibility = View.INVISIBLE
                return true
            }
            return false
        }

    }

    /**
     * One listener per grid slot, attached to the slot's container and holding that slot's
     * ImageView. A drop trades what the two ImageViews show, swaps the same two entries of
     * game.positions and then checks for a solved puzzle.
     */
    inner class PieceDragListener internal constructor(private val pieceImage: ImageView) : View.OnDragListener {
        private val dropTargetBackground: Drawable?
        private val normalBackground: Drawable?
        override fun onDrag(v: View, event: DragEvent): Boolean {
            when (event.action) {

                DragEvent.ACTION_DRAG_ENTERED -> {
                    v.background = dropTargetBackground
                }
                DragEvent.ACTION_DRAG_EXITED -> {
                    v.background = normalBackground
                }
                DragEvent.ACTION_DROP -> {
                    if (event.localState != null) {
                        val draggedImageView = event.localState as ImageView
                        // draggedTempIndex holds this slot's piece index and targetTempIndex the
                        // dragged view's; each goes to the other view. Example: this slot shows
                        // piece 4, the dragged one piece 1; afterwards the dragged view shows
                        // pieces[4] tagged 4 and this view pieces[1] tagged 1. A drop on its own
                        // slot reads the same view twice and changes nothing.
                        val draggedTempIndex = pieceImage.getTag(com.renlanex.android.puzzlecats.R.id.
                        image_index) as Int
                        val targetTempIndex = draggedImageView.getTag(com.renlanex.android.puzzlecats.R.id.
                        image_index) as Int
                        draggedImageView.setImageBitmap(game.pieces[draggedTempIndex])
                        draggedImageView.setTag(com.renlanex.android.puzzlecats.R.id.image_index, draggedTempIndex)
                        pieceImage.setImageBitmap(game.pieces[targetTempIndex])
                        pieceImage.setTag(com.renlanex.android.puzzlecats.R.id.image_index, targetTempIndex)
                        val targetPositionIndex = pieceImage.getTag(com.renlanex.android.puzzlecats.R.id.
                        current_index) as Int
                        val draggedPositionIndex = draggedImageView.getTag(com.renlanex.android.puzzlecats.R.id.
                        current_index) as Int
                        // Each grid slot keeps its own current_index tag for its whole life; only
                        // the image and its image_index tag move between views. Swapping the same
                        // two slots in game.positions keeps that list in step with what is on
                        // screen, so saving, restoring and the completion check see the current
                        // order.
                        Collections.swap(game.positions, targetPositionIndex, draggedPositionIndex)
                        // The Toast and the switch to the whole picture happen on the drop that
                        // completes the order; the menu is rebuilt to show restart and go-to-next.
                        if (game.isSolved()) {
                            Toast.makeText(context, getString(com.renlanex.android.puzzlecats.R.string.
                                    great_work),
                                    Toast.LENGTH_SHORT).show()
                            solutionImage.setVisibility(View.VISIBLE)
                            grid.setVisibility(View.GONE)
                            activity!!.invalidateOptionsMenu()
                        }
                    }
                }
                // Every slot's listener gets this event, so all highlights are reset and the
                // dragged piece reappears even when dropped outside the grid.
                DragEvent.ACTION_DRAG_ENDED -> {
                    v.background = normalBackground
                    if (event.localState != null) {
                        (event.localState as ImageView).visibility = View.VISIBLE
                    }
                }
            }
            // Returning true for every event, including ACTION_DRAG_STARTED, keeps each slot
            // receiving the rest of the drag's events.
            return true
        }

        init {
            // Both drawables are loaded once per listener; needs an attached context, otherwise
            // the !! throws.
            dropTargetBackground = ContextCompat.getDrawable(context!!, R.drawable.shape_droptarget)
            normalBackground = ContextCompat.getDrawable(context!!, R.drawable.shape)
        }
    }

    companion object {
        /**
         * Value of imageResId meaning there is no picture yet; fillGrid then leaves the grid
         * empty.
         */
        const val NO_IMAGE_ID = 0
    }
}
