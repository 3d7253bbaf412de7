/*
 * Applies the saved dark-theme choice, then sets up the layout, toolbar, drawer and navigation
 * view around one NavController, starts the mobile ads SDK for the banner and requests ad consent
 * status. Sort and animal-type choices are read from private preferences as positions in the
 * companion arrays, and the matching strings go to the factories that build the two shared view
 * models. The options menu opens single-choice dialogs whose listeners get this activity and a
 * mode code (0 animal type, 1 sort) and work through the public index fields. Any banner held in
 * adView follows the activity's pause, resume and destroy.
 */
package com.renlanex.android.puzzlecats.ui

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.preference.PreferenceManager
import com.google.ads.consent.ConsentInformation
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.renlanex.android.puzzlecats.R
import com.renlanex.android.puzzlecats.databinding.ActivityMainBinding
import app.ads.AdEventTracker
import app.ads.AdInitializationListener
import app.ads.AdUtils
import app.ads.ConsentManager
import app.ads.ConsentInfoListener
import app.navigation.ConfirmClickListener
import app.navigation.LoadAdBannerFunction
import app.navigation.SelectionClickListener
import app.viewmodels.AnimalsViewModel
import app.viewmodels.AnimalsViewModelFactory
import app.viewmodels.FavoritesViewModel
import app.viewmodels.FavoritesViewModelFactory

class MainActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate, so onBackPressed and any outside reader must not touch it before
     * onCreate has run.
     */
    lateinit var drawerLayout: DrawerLayout
    lateinit var navController: NavController

    // AppBarConfiguration para la toolbar principal.
    private lateinit var appBarConfiguration: AppBarConfiguration

    private lateinit var animalsViewModel: AnimalsViewModel
    private lateinit var favoritesViewModel: FavoritesViewModel

    /**
     * JvmField makes this a plain public field; the lifecycle methods forward to it only while it
     * is non-null.
     */
    @JvmField
    var adView: AdView? = null

    /**
     * Default 11 is the position of "all" in animalTypes; onCreate overwrites it from preferences.
     */
    @JvmField
    var animalTypeIndex:Int = 11

    /**
     * Default 1 is the position of "genus" in sortTypes.
     */
    @JvmField
    var sortTypeIndex:Int = 1

    private lateinit var consentManager: ConsentManager

    /**
     * A back press with the start drawer open only closes the drawer; otherwise normal back
     * handling runs.
     */
    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START)
        else
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the night mode is already set when the activity is
        // created, and only on Android 10 (API 29) or later.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val mode = applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            // Falls back to the first entry of the values array, which maps to following the
            // system setting.
            val darkTheme = PreferenceManager.getDefaultSharedPreferences(applicationContext)
                .getString(
                    applicationContext.getString(R.string.pref_dark_theme),
                    applicationContext.resources.getStringArray(R.array.pref_list_dark_theme_values)[0]
                )!!
            val darkThemeValues = applicationContext.resources.getStringArray(R.array.pref_list_dark_theme_values)
            // Entry 0 maps to follow system, entry 1 to always light, entry 2 to always dark; any
            // other stored string also follows the system.
            val nightModeValue = if (darkTheme == darkThemeValues[0])
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            else if (darkTheme == darkThemeValues[1])
                AppCompatDelegate.MODE_NIGHT_NO
            else if (darkTheme == darkThemeValues[2])
                AppCompatDelegate.MODE_NIGHT_YES
            else
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            // setDefaultNightMode is called only when the two values differ.
            if (mode != nightModeValue)
                AppCompatDelegate.setDefaultNightMode(nightModeValue)
        }
        super.onCreate(savedInstanceState)

        // Must come before findNavController, which looks up nav_fragment inside this content
        // view.
        val binding: ActivityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        val bannerView: AdView = binding.root.findViewById(R.id.adView)
        // Ad events from this banner are reported to analytics under the "main_activity" label.
        bannerView.adListener = AdEventTracker(firebaseAnalytics, "main_activity")
        // The banner and a LoadAdBannerFunction for this activity go to the listener that receives
        // the SDK's initialization callback.
        MobileAds.initialize(this, AdInitializationListener(LoadAdBannerFunction(this), bannerView))

        drawerLayout = binding.drawerLayout

        navController = findNavController(R.id.nav_fragment)

        // Configuración del AppBar.
        appBarConfiguration =
            AppBarConfiguration(navController.graph, drawerLayout)

        // setSupportActionBar has to run before setupActionBarWithNavController, which drives the
        // action bar just installed.
        val toolbar: Toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        // This call uses a configuration without the drawer, while the toolbar setup below passes
        // appBarConfiguration, which includes drawerLayout.
        setupActionBarWithNavController(navController, AppBarConfiguration(navController.graph))

        toolbar.setupWithNavController(navController, appBarConfiguration)

        //Conectar el NavController con el NavigationView del menú lateral.
        val navigationView: NavigationView = binding.navView
        // Selecting a drawer menu item navigates through the same NavController.
        navigationView.setupWithNavController(navController)

        // Restaurar los índices de orden y de tipo de animal seleccionados.
        val sharedPreferences = getSharedPreferences("com.renlanex.android.puzzlecats", MODE_PRIVATE)
        // A stored string must match an array entry exactly, because the resulting index is used
        // directly as an array position below; the default "genus" gives 1 and "all" gives 11.
        sortTypeIndex = sortTypes.indexOf(sharedPreferences.getString("display_sort_type", "genus")!!)
        animalTypeIndex =
            animalTypes.indexOf(sharedPreferences.getString("display_animal_type", "all")!!)

        // The same language value is handed to both view model factories.
        val language = AdUtils.getTranslationLanguage(applicationContext)

        // Resolver el AlimalsViewModelFactory para crear AnimalsViewModel.
        // Pedir al Factory que genere un nuevo AnimalsViewModel.
        val factoryAnimals = AnimalsViewModelFactory(
            contentResolver,
            language,
            sortTypes[sortTypeIndex],
            animalTypes[animalTypeIndex]
        )
        // ViewModelProvider reuses an existing instance after a configuration change, so the
        // factory's sort and animal type take effect only when the model is first created.
        animalsViewModel = ViewModelProvider(
            this, factoryAnimals
        ).get(AnimalsViewModel::class.java)

        // Resolver el FavoritesViewModelFactory para crear FavoritesViewModel.
        // Pedir al Factory que genere un nuevo FavoritesViewModel.
        val factoryFavorites = FavoritesViewModelFactory(
            contentResolver,
            language,
            sortTypes[sortTypeIndex]
        )
        // The favorites model gets the sort type but no animal type.
        favoritesViewModel = ViewModelProvider(
            this, factoryFavorites
        )[FavoritesViewModel::class.java]

        // Find out whether the current user in the European Economic Area (EEA) has given consent
        consentManager = ConsentManager()
        // The publisher id is sent in a one-element array; the outcome is delivered to
        // ConsentInfoListener together with consentManager.
        ConsentInformation.getInstance(this).requestConsentInfoUpdate(
            arrayOf(getString(R.string.admob_publisher_id)),
            ConsentInfoListener(
                this,
                consentManager,
            )
        )
    }

    /**
     * Returning true makes the inflated menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    /**
     * The banner is destroyed before the activity's own teardown.
     */
    override fun onDestroy() {
        if (adView != null) {
            adView?.destroy()
        }
        super.onDestroy()
    }

    /**
     * Both dialogs preselect the current index; the result of super is returned whatever item was
     * handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_sort -> {
                // Label order must match sortTypes (alphabet, genus) so the checked position
                // equals sortTypeIndex.
                val sortTypeNames = arrayOf<CharSequence>(
                    getString(R.string.alphabet),
                    getString(R.string.genus)
                )
                AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
                    .setTitle(getString(R.string.select_type_of_sort))
                    .setSingleChoiceItems(sortTypeNames, sortTypeIndex, SelectionClickListener(this, 1))
                    .setPositiveButton(android.R.string.ok, ConfirmClickListener(this, 1))
                    .create()
                    .show()
            }
            R.id.action_change_type -> {
                // The twelve labels follow the order of animalTypes, so position 11 is "all",
                // matching the default index.
                val animalTypeNames = arrayOf<CharSequence>(
                    getString(R.string.panthera),
                    getString(R.string.neofelis),
                    getString(R.string.catopuma),
                    getString(R.string.caracal),
                    getString(R.string.leopardus),
                    getString(R.string.lynx),
                    getString(R.string.puma),
                    getString(R.string.acinonyx),
                    getString(R.string.prionailurus),
                    getString(R.string.otocolobus),
                    getString(R.string.felis),
                    getString(R.string.all)
                )
                AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
                    .setTitle(getString(R.string.select_show_animals))
                    .setSingleChoiceItems(animalTypeNames, animalTypeIndex, SelectionClickListener(this, 0))
                    .setPositiveButton(android.R.string.ok, ConfirmClickListener(this, 0))
                    .create()
                    .show()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The banner is paused before the activity pauses.
     */
    override fun onPause() {
        if (adView != null) {
            adView?.pause()
        }
        super.onPause()
    }

    /**
     * The banner is resumed only after the activity itself has resumed.
     */
    override fun onResume() {
        super.onResume()
        if (adView != null) {
            adView?.resume()
        }
    }

    /**
     * Falls back to the default up handling when the NavController has nowhere to go back to.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    /**
     * Read-only access to the private view models for code that holds this activity.
     */
    val animalsViewModelInstance: AnimalsViewModel
        get() {
            return animalsViewModel
        }

    val favoritesViewModelInstance: FavoritesViewModel
        get() {
            return favoritesViewModel
        }

    /**
     * These strings are what the preferences store and what the factories receive; their order
     * defines every index used by the dialogs and fields.
     */
    companion object {
        val animalTypes: Array<String> = arrayOf(
            "Panthera",
            "Neofelis",
            "Catopuma",
            "Caracal",
            "Leopardus",
            "Lynx",
            "Puma",
            "Acinonyx",
            "Prionailurus",
            "Otocolobus",
            "Felis",
            "all"
        )
        val sortTypes: Array<String> = arrayOf("alphabet", "genus")
    }
}
