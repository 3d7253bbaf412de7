/*
 * Exercises the animal content provider through the application's ContentResolver. It covers
 * queries that join animals with names and descriptions in a chosen language, sorting and type
 * filters, single-animal lookups, favorites, validated updates, deletes and MIME types. The
 * repository helpers the app uses go through the same resolver, so these tests cover both the
 * provider and those helpers. Every test expects the same starting data, eleven animals with ids 0
 * to 10 and no favorites, so counts do not depend on other tests.
 */
package com.renlanex.android.puzzlecats.data

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import app.ads.AdUtils
import app.animal.Animal
import app.animal.AnimalContract
import app.animal.AnimalContract.AnimalTable
import app.repository.AnimalDBRepository
import app.repository.favoritesAddAnimal
import app.repository.favoritesRemoveAnimal
import app.repository.getAnimalGame
import app.repository.isAnimalInFavorites
import com.renlanex.android.puzzlecats.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnimalProviderTest {
    private val resolver: ContentResolver = RuntimeEnvironment.getApplication().contentResolver

    /**
     * The defaults give a plain animal list: sorted by name, every type, on the Animals page.
     * runBlocking lets the suspending getAnimals run inside an ordinary test method.
     */
    private fun animals(language: String, sort: String = "name", type: String = "all", page: String = "Animals") =
        runBlocking { AnimalDBRepository().getAnimals(resolver, language, page, sort, type) }

    /**
     * Appends the animal id to the animals URI, which is the form the provider treats as a
     * single-animal URI.
     */
    private fun animalUri(id: Long) = ContentUris.withAppendedId(AnimalTable.ANIMALS_URI, id)

    /**
     * Closes the cursor after counting, and by default asks for the same column set used for
     * single-animal rows below.
     */
    private fun count(uri: Uri, projection: Array<String> = AdUtils.columnNames()) =
        resolver.query(uri, projection, null, null, null)!!.use { it.count }

    @Test
    fun animalsAreJoinedSortedByGenusOrLocalNameAndFiltered() {
        val byGenus = animals("en", sort = "genus")
        // Sorting by genus puts Acinonyx first, so animal 7, the cheetah, leads, and each row
        // pairs the English name with the scientific name.
        assertEquals(listOf<Long>(7, 3, 2, 10, 4, 5, 1, 9, 0, 8, 6), byGenus.map { it.id })
        assertEquals(Animal(7, "Cheetah", "Acinonyx jubatus"), byGenus[0])

        val french = animals("fr").map { it.name }
        assertEquals(11, french.size)
        // Names are sorted in the chosen language, so in French Caracal precedes Chat bai, while
        // in English Bay cat comes first.
        assertEquals(french.sorted(), french)
        assertEquals(listOf("Caracal", "Chat bai", "Chat de Pallas"), french.take(3))
        val spanish = animals("es").map { it.name }
        assertEquals(spanish.sorted(), spanish)
        assertEquals("Gato de Borneo", spanish[1])
        val english = animals("en").map { it.name }
        assertEquals(listOf("Bay cat", "Caracal", "Cheetah"), english.take(3))
        // Any other language falls back to English names and order
        assertEquals(english, animals("pt").map { it.name })

        // A known type keeps only its animals, so Lynx leaves just the Eurasian lynx.
        assertEquals(listOf(Animal(5, "Eurasian lynx", "Lynx lynx")), animals("en", type = "Lynx"))
        // An unknown or differently cased type lists every animal
        assertEquals(11, animals("en", type = "lynx").size)
    }

    @Test
    fun oneAnimalByIdAndItsGameInTheChosenLanguage() {
        // A single-animal query returns one row, which AdUtils.toSpecies maps to the id,
        // scientific name, image file name and family.
        resolver.query(animalUri(3), AdUtils.columnNames(), null, null, null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            val row = AdUtils.toSpecies(it)
            assertEquals(3L, row.id)
            assertEquals("Caracal caracal", row.scientificName)
            assertEquals("caracal", row.fileName)
            assertEquals("Felidae", row.family)
        }
        // The id in the URI is the animal id, as update and delete take it, not the row's _id
        val newRowId = ContentValues()
        newRowId.put(AnimalTable.COLUMN_ID, 30)
        assertEquals(1, resolver.update(animalUri(3), newRowId, null, null))
        assertEquals(1, count(animalUri(3)))

        // getAnimalGame returns the genus, the name and description in the requested language, and
        // the drawable resource of the animal's image.
        val game = getAnimalGame(resolver, "fr", 7)!!
        assertEquals("Acinonyx", game.genus)
        assertEquals("Guépard", game.name)
        assertTrue(game.description.startsWith("Le guépard est l'animal terrestre le plus rapide"))
        assertEquals(R.drawable.cheetah, game.imageResId)
        val spanish = getAnimalGame(resolver, "es", 0)!!
        assertEquals("León", spanish.name)
        assertTrue(spanish.description.startsWith("El león vive"))
        // For German the English name and description come back, the same fallback the animal list
        // uses for other languages.
        val other = getAnimalGame(resolver, "de", 10)!!
        assertEquals("Wildcat", other.name)
        assertTrue(other.description.startsWith("The wildcat is"))
        assertEquals(R.drawable.wildcat, other.imageResId)

        // An id with no animal gives null rather than throwing.
        assertNull(getAnimalGame(resolver, "en", 99))
    }

    @Test
    fun favoriteIsAddedFoundAndRemoved() {
        // Favorites start empty, so both the check and the Favorites page show nothing before the
        // insert.
        assertFalse(isAnimalInFavorites(resolver, 4))
        assertTrue(animals("en", page = "Favorites").isEmpty())

        favoritesAddAnimal(resolver, 4)
        assertTrue(isAnimalInFavorites(resolver, 4))
        assertFalse(isAnimalInFavorites(resolver, 5))
        assertEquals(listOf(Animal(4, "Ocelot", "Leopardus pardalis")), animals("en", page = "Favorites"))
        assertEquals(1, count(ContentUris.withAppendedId(AnimalTable.FAVORITES_URI, 4), arrayOf(AnimalTable.FAVORITE_ID)))

        favoritesRemoveAnimal(resolver, 4)
        assertFalse(isAnimalInFavorites(resolver, 4))
        assertTrue(animals("en", page = "Favorites").isEmpty())

        // A favorite row is only accepted with its image id, so an empty ContentValues is refused.
        val noId = assertThrows(IllegalArgumentException::class.java) {
            resolver.insert(AnimalTable.FAVORITES_URI, ContentValues())
        }
        assertEquals("Favorite requires image id", noId.message)
    }

    @Test
    fun updateChecksNameAndDescriptionAndDeleteRemovesTheRow() {
        val values = ContentValues()
        values.put(AnimalTable.NAME, "Borneo bay cat")
        // Renaming animal 2 changes only that animal, as the unchanged name of animal 1 shows.
        assertEquals(1, resolver.update(animalUri(2), values, null, null))
        assertEquals("Borneo bay cat", getAnimalGame(resolver, "en", 2)!!.name)
        assertEquals("Clouded leopard", getAnimalGame(resolver, "en", 1)!!.name)

        for ((key, message) in listOf(AnimalTable.NAME to "Animal requires name", AnimalTable.DESCRIPTION to "Animal requires description")) {
            val nullValue = ContentValues()
            // An explicit null for name or for description is refused, and each case checks its
            // own message.
            nullValue.putNull(key)
            val e = assertThrows(IllegalArgumentException::class.java) {
                resolver.update(animalUri(2), nullValue, null, null)
            }
            assertEquals(message, e.message)
        }
        // An update with empty values on the whole animals URI reports 0 rows and leaves the
        // earlier rename in place.
        assertEquals(0, resolver.update(AnimalTable.ANIMALS_URI, ContentValues(), null, null))
        assertEquals("Borneo bay cat", getAnimalGame(resolver, "en", 2)!!.name)

        // Deleting animal 0 removes its row and leaves 10 of the 11.
        assertEquals(1, resolver.delete(animalUri(0), null, null))
        assertEquals(0, count(animalUri(0)))
        assertEquals(10, count(AnimalTable.ANIMALS_URI))
    }

    @Test
    fun getTypeAnswersEachUriAndRefusesAnUnknownOne() {
        assertEquals(AnimalTable.CONTENT_TYPE_ANIMALS, resolver.getType(AnimalTable.ANIMALS_URI))
        // The favorites join URI lists animals, so it shares the animals directory type.
        assertEquals(AnimalTable.CONTENT_TYPE_ANIMALS, resolver.getType(AnimalTable.FAVORITES_JOIN_URI))
        assertEquals(AnimalTable.CONTENT_ITEM_TYPE_ANIMAL, resolver.getType(animalUri(1)))
        assertEquals(AnimalTable.CONTENT_TYPE_FAVORITES, resolver.getType(AnimalTable.FAVORITES_URI))
        assertEquals(AnimalTable.CONTENT_ITEM_TYPE_FAVORITE,
            resolver.getType(ContentUris.withAppendedId(AnimalTable.FAVORITES_URI, 1)))

        // ContentResolver.getType swallows the provider's exception, so ask the registered provider
        val unknown = Uri.parse("content://${AnimalContract.CONTENT_AUTHORITY}/unknown")
        resolver.acquireContentProviderClient(AnimalContract.CONTENT_AUTHORITY)!!.use { client ->
            val e = assertThrows(IllegalStateException::class.java) { client.localContentProvider!!.getType(unknown) }
            // Only the start of the message is fixed, and it names the unknown URI.
            assertTrue(e.message!!.startsWith("Unknown URI $unknown"))
        }
    }
}
