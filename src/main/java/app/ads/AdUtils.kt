/*
 * Holds stateless helpers used across screens: mapping animal table rows to AnimalRow, logging
 * select-content analytics events, reading the font-size and translation-language settings from
 * default shared preferences, and showing a license dialog. None of these functions keeps state
 * between calls. Each reads what it needs from the Context or Cursor passed in.
 */
package app.ads

import android.app.Dialog
import android.content.Context
import android.database.Cursor
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Window
import android.widget.TextView
import androidx.preference.PreferenceManager
import app.animal.AnimalContract.AnimalTable
import app.animal.AnimalRow
import com.google.firebase.analytics.FirebaseAnalytics
import com.renlanex.android.puzzlecats.R

object AdUtils {
    /**
     * Returns the projection for animal queries, so a cursor built from it has every column that
     * toSpecies reads. Adding a field means extending both functions.
     */
    fun columnNames(): Array<String> {
        return arrayOf(AnimalTable.COLUMN_ID,
                AnimalTable.COLUMN_FILE_NAME,
                AnimalTable.COLUMN_KINGDOM,
                AnimalTable.COLUMN_PHILUM,
                AnimalTable.COLUMN_CLASS,
                AnimalTable.COLUMN_ORDER,
                AnimalTable.COLUMN_FAMILY,
                AnimalTable.COLUMN_GENUS,
                AnimalTable.COLUMN_SCIENTIFIC_NAME,
                AnimalTable.COLUMN_ENGLISH_COMMON_NAME,
                AnimalTable.COLUMN_ENGLISH_DESCRIPTION,
                AnimalTable.COLUMN_FRENCH_COMMON_NAME,
                AnimalTable.COLUMN_FRENCH_DESCRIPTION,
                AnimalTable.COLUMN_SPANISH_COMMON_NAME,
                AnimalTable.COLUMN_SPANISH_DESCRIPTION)
    }

    /**
     * Reads the cursor's current row by column name, so column order in the projection does not
     * matter. The cursor must already be positioned on a row.
     */
    fun toSpecies(cursor: Cursor): AnimalRow {
        return AnimalRow(
                id = cursor.getLong(cursor.getColumnIndex(AnimalTable.COLUMN_ID)),
                fileName = cursor.getString(cursor.getColumnIndex(AnimalTable.COLUMN_FILE_NAME)),
                kingdom = cursor.getString(cursor.getColumnIndex(AnimalTable.COLUMN_KINGDOM)),
                philum = cursor.getString(cursor.getColumnIndex(AnimalTable.COLUMN_PHILUM)),
                `class` = cursor.getString(cursor.getColumnIndex(AnimalTable.COLUMN_CLASS)),
                `order` = cursor.getString(cursor.getColumnIndex(AnimalTable.COLUMN_ORDER)),
                family = cursor.getString(cursor.getColumnIndex(AnimalTable.COLUMN_FAMILY)),
                genus = cursor.getString(cursor.getColumnIndex(AnimalTable.COLUMN_GENUS)),
                scientificName = cursor.getString(cursor.getColumnIndex(AnimalTable.COLUMN_SCIENTIFIC_NAME)),
                englishName = cursor.getString(cursor.getColumnIndex(AnimalTable.COLUMN_ENGLISH_COMMON_NAME)),
                englishDescription = cursor.getString(cursor.getColumnIndex(AnimalTable.COLUMN_ENGLISH_DESCRIPTION)),
                frenchName = cursor.getString(cursor.getColumnIndex(AnimalTable.COLUMN_FRENCH_COMMON_NAME)),
                frenchDescription = cursor.getString(cursor.getColumnIndex(AnimalTable.COLUMN_FRENCH_DESCRIPTION)),
                spanishName = cursor.getString(cursor.getColumnIndex(AnimalTable.COLUMN_SPANISH_COMMON_NAME)),
                spanishDescription = cursor.getString(cursor.getColumnIndex(AnimalTable.COLUMN_SPANISH_DESCRIPTION)))
    }

    /**
     * Builds the same event shape as AdEventTracker's callbacks, but the caller chooses all three
     * values.
     */
    fun logSelectContent(firebaseAnalytics: FirebaseAnalytics, itemId: String, itemName: String, contentType: String) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
    }

    /**
     * Falls back to 19 when the font-size preference has never been stored.
     */
    fun getFontSize(context: Context): Int {
        val fontSizeKey = context.getString(R.string.pref_font_size)
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(fontSizeKey, 19)
    }

    /**
     * Reads the stored locale string, defaulting to "en-US", and reduces it to a two-letter code
     * through toLanguageCode.
     */
    fun getTranslationLanguage(context: Context): String {
        val translationLanguageKey = context.getString(R.string.pref_translation_language)
        val value = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(translationLanguageKey, "en-US")
        return toLanguageCode(value!!)
    }

    /**
     * An empty or unrecognised value yields "en". For example, "es_ES" gives "es", while "de_DE"
     * falls through to "en".
     */
    fun toLanguageCode(value: String) = when (value) {
        "" -> "en"
        "en-US" -> "en"
        "es_ES" -> "es"
        "fr_FR" -> "fr"
        "pt_PT" -> "pt"
        else -> "en"
    }

    fun showLicenseDialog(context: Context, window: Window, license: String) {
        val rectangle = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rectangle)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val showcaseView = inflater.inflate(R.layout.license_dialog, null)
        // For a visible frame of 1080 by 1920 pixels, this gives a minimum size of 810 by 1440.
        showcaseView.minimumWidth = (rectangle.width() * (0.75f)).toInt()
        showcaseView.minimumHeight = (rectangle.height() * (0.75f)).toInt()
        val confirmDialog = Dialog(context)
        confirmDialog.setContentView(showcaseView)
        confirmDialog.setCancelable(true)
        // Looked up through the dialog after setContentView, which is what gives the dialog its
        // views.
        val tv = confirmDialog.findViewById<TextView>(R.id.copyright)
        val html =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(license, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    @Suppress("DEPRECATION")
                    (Html.fromHtml(license))
                }
        tv.text = html
        // Without this movement method, links in the license text are displayed but do not respond
        // to taps.
        tv.movementMethod = LinkMovementMethod.getInstance()
        confirmDialog.show()
    }
}
