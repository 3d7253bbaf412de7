package app.repository

import android.content.ContentResolver
import app.animal.Animal
import app.animal.AnimalContract
import app.util.toSpecies
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

class AnimalDBRepository {
    /**
     * Queries on Dispatchers.IO; gives an empty list when the cursor is null or has no rows.
     */
    suspend fun getAnimals(
        contentResolver: ContentResolver,
        language: String,
        page: String,
        sort: String,
        type: String,
    ): ArrayList<Animal> =
        withContext(Dispatchers.IO) {
            // Only "genus" sorts by genus; any other value sorts by name in the language's column,
            // with English for any language other than "fr" or "es".
            val sortOrder =
                if (sort == "genus") {
                    AnimalContract.AnimalTable.GENUS + " ASC"
                } else {
                    if (language == "fr") {
                        AnimalContract.AnimalTable.NAME_FR + " ASC"
                    } else if (language == "es") {
                        AnimalContract.AnimalTable.NAME_ES + " ASC"
                    } else {
                        AnimalContract.AnimalTable.NAME_EN + " ASC"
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

            // The match is exact and case-sensitive, so "panthera" filters nothing and lists every
            // animal.
            if (isCatQuery) {
                selection = AnimalContract.AnimalTable.GENUS + " = ?"
                queryArguments = arrayOf(type)
            }

            val projection =
                arrayOf(
                    AnimalContract.AnimalTable.ID,
                    AnimalContract.AnimalTable.IMAGE,
                    AnimalContract.AnimalTable.WEIGHT,
                    AnimalContract.AnimalTable.LIFESPAN,
                    AnimalContract.AnimalTable.HABITAT,
                    AnimalContract.AnimalTable.DIET,
                    AnimalContract.AnimalTable.RANGE,
                    AnimalContract.AnimalTable.GENUS,
                    AnimalContract.AnimalTable.SPECIES,
                    AnimalContract.AnimalTable.NAME_EN,
                    AnimalContract.AnimalTable.DETAILS_EN,
                    AnimalContract.AnimalTable.NAME_FR,
                    AnimalContract.AnimalTable.DETAILS_FR,
                    AnimalContract.AnimalTable.NAME_ES,
                    AnimalContract.AnimalTable.DETAILS_ES,
                )

            // The Favorites page ignores the genus filter and the type; it lists every favorite,
            // sorted the same way as the full list.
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

            if (cursor != null && cursor.count != 0) {
                // A fresh cursor starts before the first row, so moveToNext visits every row, in
                // sortOrder.
                while (cursor.moveToNext()) {
                    val record = cursor.toSpecies()
                    val animal = Animal(record.id, record.getName(language), record.species)
                    animals.add(animal)
                }
            }

            // Runs after both queries, so the cursor is closed whichever page was asked for.
            cursor?.close()

            return@withContext animals
        }
}
