/*
 * Loads a list of animals from a content provider on the IO dispatcher and turns each row into an
 * Animal whose name is in the requested language. The sort order, an optional genus filter and the
 * source URI are chosen from the string arguments before a single query runs. The cursor is then
 * read row by row through AdUtils.toSpecies and closed before the list returns, so callers get an
 * empty list when nothing matches.
 */
package app.repository

import android.content.ContentResolver
import app.ads.AdUtils
import app.animal.Animal
import app.animal.AnimalContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

class AnimalDBRepository {
    suspend fun getAnimals(
        contentResolver: ContentResolver,
        language: String,
        page: String,
        sort: String,
        type: String,
    ): ArrayList<Animal> =
        withContext(Dispatchers.IO) {
            // Sorting by "genus" ignores the language; otherwise the common-name column follows
            // it, so language "de" with any other sort value falls back to the English common
            // name.
            val sortOrder =
                if (sort == "genus") {
                    AnimalContract.AnimalTable.COLUMN_GENUS + " ASC"
                } else {
                    if (language == "fr") {
                        AnimalContract.AnimalTable.COLUMN_FRENCH_COMMON_NAME + " ASC"
                    } else if (language == "es") {
                        AnimalContract.AnimalTable.COLUMN_SPANISH_COMMON_NAME + " ASC"
                    } else {
                        AnimalContract.AnimalTable.COLUMN_ENGLISH_COMMON_NAME + " ASC"
                    }
                }
            var queryArguments: Array<String>? = null
            var selection: String? = null

            // Only a known genus filters the list; any other type shows all animals
            val isCatQuery =
                when (type) {
                    "Panthera",
                    "Neofelis",
                    "Pardofelis",
                    "Catopuma",
                    "Caracal",
                    "Leopardus",
                    "Lynx",
                    "Puma",
                    "Acinonyx",
                    "Prionailurus",
                    "Otocolobus",
                    "Felis",
                    -> true
                    else -> false
                }

            // For example, type "Lynx" gives a selection of the genus column bound to "Lynx", so
            // only that genus is returned.
            if (isCatQuery) {
                selection = AnimalContract.AnimalTable.COLUMN_GENUS + " = ?"
                queryArguments = arrayOf(type)
            }

            val projection = AdUtils.columnNames()

            // The Favorites page queries the join URI with no selection, so any genus filter built
            // above does not apply there.
            val cursor =
                if (page == "Favorites") {
                    contentResolver.query(
                        AnimalContract.AnimalTable.FAVORITES_JOIN_URI,
                        projection,
                        null,
                        null,
                        sortOrder,
                    )
                } else {
                    contentResolver.query(
                        AnimalContract.AnimalTable.ANIMALS_URI,
                        projection,
                        selection,
                        queryArguments,
                        sortOrder,
                    )
                }

            val animals = arrayListOf<Animal>()

            // A null or empty cursor skips the loop and leaves the list empty, but the close below
            // still runs.
            if (cursor != null && cursor.count != 0) {
                while (cursor.moveToNext()) {
                    val record = AdUtils.toSpecies(cursor)
                    val animal = Animal(record.id, record.getName(language), record.scientificName)
                    animals.add(animal)
                }
            }

            cursor?.close()

            return@withContext animals
        }
}
