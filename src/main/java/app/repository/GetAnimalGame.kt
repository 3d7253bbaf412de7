/*
 * Looks up one animal by id and builds an AnimalGame from its id, genus, localized name and the
 * description in the same language. It returns null when the cursor is null, has no rows or cannot
 * move to its first row, and closes any cursor it got before returning.
 */
package app.repository

import android.content.ContentResolver
import app.ads.AdUtils
import app.animal.AnimalContract
import app.animal.AnimalGame

fun getAnimalGame(
    contentResolver: ContentResolver,
    language: String,
    animalId: Long,
): AnimalGame? {
    var animalGame: AnimalGame? = null

    val projection = AdUtils.columnNames()

    val selection =
        AnimalContract.AnimalTable.COLUMN_ID + " = ?"

    val selectionArguments = arrayOf(animalId.toString())

    val cursor =
        contentResolver.query(
            AnimalContract.AnimalTable.ANIMALS_URI,
            projection,
            selection,
            selectionArguments,
            null,
        )

    if (cursor != null && cursor.count != 0) {
        // Only the first matching row is read; any further rows with the same id are ignored.
        if (cursor.moveToFirst()) {
            val record = AdUtils.toSpecies(cursor)
            val id = record.id
            val genus = record.genus
            val name = record.getName(language)
            // Picks the column directly, so any language other than "fr" or "es" uses englishDescription.
            val answer =
                when (language) {
                    "fr" -> record.frenchDescription
                    "es" -> record.spanishDescription
                    else -> record.englishDescription
                }
            animalGame = AnimalGame(id, genus, name, answer)
        }
    }

    cursor?.close()

    return animalGame
}
