/*
 * Shows a help screen whose two section headers act as shortcuts, plus an options menu for
 * license, privacy policy, feedback, problem reports and version. onCreateView inflates the
 * layout, sizes the description text from the stored font-size preference, creates the analytics
 * instance and logs a page view. The click and menu handlers run later and reuse that analytics
 * instance. The animals header opens the game in demo mode and the text-to-speech header opens the
 * system speech settings, each logging a selection event.
 */
package com.renlanex.android.puzzlecats.ui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.renlanex.android.puzzlecats.R

import app.ads.AdUtils

import com.renlanex.android.puzzlecats.databinding.FragmentHelpBinding

/**
 * This fragment allows users to read the help guide
 */
class HelpFragment : Fragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView only after the context check passes, in the same call that
     * registers the header click listeners, so onClick never sees it uninitialized.
     */
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items that other menu contributors added, so only the help menu's
        // entries are shown.
        menu.clear()
        inflater.inflate(R.menu.menu_help, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentHelpBinding.inflate(inflater, container, false)
        // With no attached context the bare layout is returned, without listeners, font sizes,
        // options menu or analytics.
        val context = context ?: return binding.root
        // Without this flag the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true)

        binding.root.findViewById<LinearLayout>(R.id.header_animals).setOnClickListener(this)
        binding.root.findViewById<LinearLayout>(R.id.header_tts).setOnClickListener(this)

        //set font sizes for the help descriptions:
        val key = context.getString(R.string.pref_font_size)
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        // Falls back to 19 sp when no size has been saved; a stored value that is not an int makes
        // getInt throw ClassCastException.
        val fontSize = sharedPrefs.getInt(key, 19)

        // The same preference size is applied to all three description views, in scale-independent
        // pixels so it also follows the system font scale.
        binding.root.findViewById<TextView>(R.id.description_animals).setTextSize(TypedValue.COMPLEX_UNIT_SP,
            fontSize.toFloat())

        binding.root.findViewById<TextView>(R.id.description_tts).setTextSize(TypedValue.COMPLEX_UNIT_SP,
            fontSize.toFloat())

        binding.root.findViewById<TextView>(R.id.description_tts_link).setTextSize(TypedValue.COMPLEX_UNIT_SP,
            fontSize.toFloat())

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, "Help")
            putString(FirebaseAnalytics.Param.ITEM_NAME, "Help")
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, "page")
        }
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)

        return binding.root
    }


    /**
     * Returns false for every item, including the ones it handles.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val context = context ?: return false
        val activity = activity ?: return false

        when (item.itemId) {
            R.id.action_license -> {
                // The license and privacy entries differ only in the string resource passed, and
                // both need the activity window as well as the context.
                AdUtils.showLicenseDialog(context,
                        activity.window, getString(R.string.eula_string))
            }

            R.id.action_privacy_policy -> {
                AdUtils.showLicenseDialog(context,
                        activity.window, getString(R.string.privacy_policy_string))
            }

            R.id.action_feedback -> {
                val emailIntent = Intent(Intent.ACTION_SEND)
                // The message/rfc822 type limits the chooser to apps that handle email-style
                // messages.
                emailIntent.type = "message/rfc822"
                // EXTRA_EMAIL expects a String array, so the single address is wrapped in one.
                emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(context.resources.getString(R.string.feedback_email)))
                emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                    context.resources.getString(R.string.app_name) + " Feedback")
                emailIntent.putExtra(Intent.EXTRA_TEXT, context.resources.getString(R.string.feedback_message))

                try {
                    //start email intent
                    context.startActivity(Intent.createChooser(emailIntent, "Give Feedback"))
                } catch (ex: android.content.ActivityNotFoundException) {
                    // Shown when no installed app can handle the send intent, instead of letting
                    // the exception end the app.
                    Toast.makeText(context, "Communication app not found", Toast.LENGTH_SHORT).show()
                }
            }

            // Builds the same email as the feedback entry but with a Problem subject, the problem
            // message body and a different chooser title.
            R.id.action_problem -> {
                val emailIntent = Intent(Intent.ACTION_SEND)
                emailIntent.type = "message/rfc822"
                emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(context.resources.getString(R.string.feedback_email)))
                emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                    context.resources.getString(R.string.app_name) + " Problem")
                emailIntent.putExtra(Intent.EXTRA_TEXT, context.resources.getString(R.string.problem_message))

                try {
                    //start email intent
                    context.startActivity(Intent.createChooser(emailIntent, "Report a problem"))
                } catch (ex: android.content.ActivityNotFoundException) {
                    Toast.makeText(context, "Communication app not found", Toast.LENGTH_SHORT).show()
                }
            }

            R.id.action_version -> {
                val dialog = Dialog(context)
                dialog.setContentView(R.layout.version_dialog)
                dialog.setCancelable(true)
                val versionNumber =
                    dialog.findViewById<TextView>(R.id.version_number)
                // The version shown is a fixed string set here and not read from the package.
                versionNumber.text = "3.25"
                dialog.show()
            }
        }

        return false
    }


    override fun onClick(view: View) {
        when(view.id) {
            R.id.header_animals -> {
                val navController = NavHostFragment.findNavController(this)
                try {
                    val arguments = Bundle()
                    // The game destination receives image 1 as a Long under image_id, with
                    // demo_mode set to true.
                    arguments.putLong("image_id", 1)
                    arguments.putBoolean("demo_mode", true)
                    // navigate throws IllegalArgumentException when this action cannot be reached
                    // from the current destination, for example after a repeated tap; the catch
                    // swallows it.
                    navController.navigate(R.id.action_help_fragment_to_game_fragment, arguments, null)
                } catch (e: IllegalArgumentException) {
                    // Navigation failures are ignored
                }

                // The event is logged even when navigation failed.
                val bundle = Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, "Contextual menu_help")
                    putString(FirebaseAnalytics.Param.ITEM_NAME, "animalID=1")
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Context Help")
                }
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
            }
            R.id.header_tts -> {
                val context = context ?: return
                val settingsIntent = Intent()
                settingsIntent.action = "com.android.settings.TTS_SETTINGS"
                // The settings activity is started from a plain context, so it is put in a new
                // task.
                settingsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    context.startActivity(settingsIntent)
                } catch (ex: android.content.ActivityNotFoundException) {
                    Toast.makeText(context, "Text-to-speech settings not found", Toast.LENGTH_SHORT).show()
                }
                val bundle = Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, "View TTS Engine Settings")
                    putString(FirebaseAnalytics.Param.ITEM_NAME, "View TTS Engine Settings")
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Context Help")
                }
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
            }
        }
    }
}
