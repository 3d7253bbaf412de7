/*
 * Removes an animal from favorites by deleting every favorites row whose id matches, with the id
 * passed as a bound argument.
 */
package app.repository

import android.content.ContentResolver
import app.animal.AnimalContract

fun favoritesRemoveAnimal(contentResolver: ContentResolver, animalId: Long) {
    contentResolver.delete(
        AnimalContract.AnimalTable.FAVORITES_URI,
        "${AnimalContract.AnimalTable.FAVORITE_ID} = ?",
        arrayOf(animalId.toString()),
    )
}
