/*
 * Marks an animal as a favorite by inserting a row holding its id into the favorites URI, ignoring
 * the returned URI.
 */
package app.repository

import android.content.ContentResolver
import android.content.ContentValues
import app.animal.AnimalContract

fun favoritesAddAnimal(contentResolver: ContentResolver, animalId: Long) {
    val values = ContentValues()
    values.put(AnimalContract.AnimalTable.FAVORITE_ID, animalId)
    contentResolver.insert(AnimalContract.AnimalTable.FAVORITES_URI, values)
}
