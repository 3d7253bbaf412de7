/*
 * Reports whether the favorites table holds a row for the given animal id, querying just the
 * favorite id column for that value. Any non-empty result gives true, while a null cursor or zero
 * rows gives false.
 */
package app.repository

import android.content.ContentResolver
import app.animal.AnimalContract

fun isAnimalInFavorites(
    contentResolver: ContentResolver,
    animalId: Long,
): Boolean {
    var result = false

    val projection =
        arrayOf(
            AnimalContract.AnimalTable.FAVORITE_ID,
        )
    val selection = AnimalContract.AnimalTable.FAVORITE_ID + " = ?"
    val selectionArguments = arrayOf(animalId.toString())

    val cursor =
        contentResolver.query(
            AnimalContract.AnimalTable.FAVORITES_URI,
            projection,
            selection,
            selectionArguments,
            null,
        )

    if (cursor != null && cursor.count != 0) {
        result = true
    }

    cursor?.close()

    return result
}
