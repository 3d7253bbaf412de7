/*
 * Builds the app's SQLite database the first time it is opened and seeds it from the eleven
 * entries of the private animals list. onCreate makes three tables. It then writes each entry
 * twice: its translated names and descriptions go into the animals table, and its file name and
 * taxonomy go into the info table, both keyed by the entry's list index. The favorites table
 * starts empty. The same index also picks the drawable from imageEntries, so the two companion
 * lists must keep the same length and the same order.
 */
package app.animal

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.animal.AnimalContract.AnimalTable
import com.renlanex.android.puzzlecats.R

/**
 * Creates the animals, animal_info and favorites tables and fills the first two with the animal
 * data on first use. An animal's id is its index in the data and in imageEntries.
 */
class AnimalDatabaseHelper(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    /**
     * SQLiteOpenHelper calls this only when animals.db does not exist yet. It runs inside a
     * transaction, and the version is recorded only if it returns normally. If any CREATE or
     * insertOrThrow fails, the schema and every seeded row are rolled back, and creation is tried
     * again on the next open instead of leaving half-filled tables.
     */
    override fun onCreate(db: SQLiteDatabase) {
        // Holds both COLUMN_ID, the primary key, and ANIMAL_ID; the loop below gives them the same
        // value, so either one identifies an animal. Every text column is NOT NULL, so each entry
        // must supply all six strings.
        db.execSQL(
            "CREATE TABLE ${AnimalTable.ANIMALS_TABLE} (" +
                "${AnimalTable.COLUMN_ID} INTEGER PRIMARY KEY, " +
                "${AnimalTable.ANIMAL_ID} INTEGER NOT NULL, " +
                "${AnimalTable.COLUMN_ENGLISH_COMMON_NAME} TEXT NOT NULL, " +
                "${AnimalTable.COLUMN_ENGLISH_DESCRIPTION} TEXT NOT NULL, " +
                "${AnimalTable.COLUMN_FRENCH_COMMON_NAME} TEXT NOT NULL, " +
                "${AnimalTable.COLUMN_FRENCH_DESCRIPTION} TEXT NOT NULL, " +
                "${AnimalTable.COLUMN_SPANISH_COMMON_NAME} TEXT NOT NULL, " +
                "${AnimalTable.COLUMN_SPANISH_DESCRIPTION} TEXT NOT NULL)"
        )
        // Keyed on ANIMAL_ID alone, so each animal has at most one info row. The shared ANIMAL_ID
        // column is what links that row to the animal's row in the animals table.
        db.execSQL(
            "CREATE TABLE ${AnimalTable.INFO_TABLE} (" +
                "${AnimalTable.ANIMAL_ID} INTEGER PRIMARY KEY, " +
                "${AnimalTable.COLUMN_FILE_NAME} TEXT NOT NULL, " +
                "${AnimalTable.COLUMN_KINGDOM} TEXT NOT NULL, " +
                "${AnimalTable.COLUMN_PHILUM} TEXT NOT NULL, " +
                "${AnimalTable.COLUMN_CLASS} TEXT NOT NULL, " +
                "${AnimalTable.COLUMN_ORDER} TEXT NOT NULL, " +
                "${AnimalTable.COLUMN_FAMILY} TEXT NOT NULL, " +
                "${AnimalTable.COLUMN_GENUS} TEXT NOT NULL, " +
                "${AnimalTable.COLUMN_SCIENTIFIC_NAME} TEXT NOT NULL)"
        )
        // Stores only animal ids. As an INTEGER PRIMARY KEY, each id can appear at most once, so a
        // second row with the same id violates the key instead of becoming a duplicate.
        db.execSQL("CREATE TABLE ${AnimalTable.FAVORITES_TABLE} (${AnimalTable.FAVORITE_ID} INTEGER PRIMARY KEY)")

        // withIndex numbers entries from 0: lion gets id 0 and wildcat, the eleventh entry, gets
        // id 10, which are the positions of their drawables in imageEntries. Reordering or
        // inserting into the animals list alone would pair names with the wrong image.
        for ((id, animal) in animals.withIndex()) {
            val values = ContentValues()
            values.put(AnimalTable.COLUMN_ID, id)
            values.put(AnimalTable.ANIMAL_ID, id)
            // Positions 3 to 8 are the three name and description pairs; positions 0 to 2 go to
            // the info table below. An entry with fewer than nine strings throws here and, through
            // the transaction, aborts the whole creation.
            values.put(AnimalTable.COLUMN_ENGLISH_COMMON_NAME, animal[3])
            values.put(AnimalTable.COLUMN_ENGLISH_DESCRIPTION, animal[4])
            values.put(AnimalTable.COLUMN_FRENCH_COMMON_NAME, animal[5])
            values.put(AnimalTable.COLUMN_FRENCH_DESCRIPTION, animal[6])
            values.put(AnimalTable.COLUMN_SPANISH_COMMON_NAME, animal[7])
            values.put(AnimalTable.COLUMN_SPANISH_DESCRIPTION, animal[8])
            // insertOrThrow throws SQLException on a failed insert, such as a NOT NULL or key
            // violation, instead of returning -1. That exception is what lets one bad entry roll
            // back the creation.
            db.insertOrThrow(AnimalTable.ANIMALS_TABLE, null, values)

            val info = ContentValues()
            info.put(AnimalTable.ANIMAL_ID, id)
            // Position 0 is the drawable's resource name, for example "lion" for R.drawable.lion.
            info.put(AnimalTable.COLUMN_FILE_NAME, animal[0])
            // Kingdom through family get the same fixed values for every row; only genus and
            // scientific name, positions 1 and 2, vary by entry.
            info.put(AnimalTable.COLUMN_KINGDOM, "Animalia")
            info.put(AnimalTable.COLUMN_PHILUM, "Chordata")
            info.put(AnimalTable.COLUMN_CLASS, "Mammalia")
            info.put(AnimalTable.COLUMN_ORDER, "Carnivora")
            info.put(AnimalTable.COLUMN_FAMILY, "Felidae")
            info.put(AnimalTable.COLUMN_GENUS, animal[1])
            info.put(AnimalTable.COLUMN_SCIENTIFIC_NAME, animal[2])
            db.insertOrThrow(AnimalTable.INFO_TABLE, null, info)
        }
    }

    // Only version 1 exists
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        private const val DATABASE_NAME = "animals.db"
        /**
         * onCreate runs only for a missing database, so a schema or seed change there does not
         * reach a device that already holds animals.db at this version. SQLiteOpenHelper calls
         * onUpgrade only when this number is higher than the stored one.
         */
        private const val DATABASE_VERSION = 1

        // The image of each animal, indexed by its id
        val imageEntries = listOf(
            R.drawable.lion,
            R.drawable.clouded_leopard,
            R.drawable.bay_cat,
            R.drawable.caracal,
            R.drawable.ocelot,
            R.drawable.eurasian_lynx,
            R.drawable.puma,
            R.drawable.cheetah,
            R.drawable.leopard_cat,
            R.drawable.pallas_cat,
            R.drawable.wildcat,
        )

        // file name (the drawable's), genus, scientific name, then the common name and description
        // in English, French and Spanish
        private val animals = listOf(
            listOf(
                "lion", "Panthera", "Panthera leo",
                "Lion", "The lion lives in groups called prides on the savannas of Africa.",
                "Lion", "Le lion vit en groupes appelés troupes dans les savanes d'Afrique.",
                "León", "El león vive en grupos llamados manadas en las sabanas de África.",
            ),
            listOf(
                "clouded_leopard", "Neofelis", "Neofelis nebulosa",
                "Clouded leopard", "The clouded leopard lives in the forests of Southeast Asia and climbs trees very well.",
                "Panthère nébuleuse", "La panthère nébuleuse vit dans les forêts d'Asie du Sud-Est et grimpe très bien aux arbres.",
                "Pantera nebulosa", "La pantera nebulosa vive en los bosques del sudeste asiático y trepa muy bien a los árboles.",
            ),
            listOf(
                "bay_cat", "Catopuma", "Catopuma badia",
                "Bay cat", "The bay cat is a small reddish cat found only on the island of Borneo.",
                "Chat bai", "Le chat bai est un petit chat roux qui vit seulement sur l'île de Bornéo.",
                "Gato de Borneo", "El gato de Borneo es un pequeño felino rojizo que solo vive en la isla de Borneo.",
            ),
            listOf(
                "caracal", "Caracal", "Caracal caracal",
                "Caracal", "The caracal has long black tufts on its ears and can leap high to catch birds.",
                "Caracal", "Le caracal a de longues touffes noires aux oreilles et saute haut pour attraper des oiseaux.",
                "Caracal", "El caracal tiene largos mechones negros en las orejas y salta alto para cazar aves.",
            ),
            listOf(
                "ocelot", "Leopardus", "Leopardus pardalis",
                "Ocelot", "The ocelot is a spotted cat of the forests of Central and South America.",
                "Ocelot", "L'ocelot est un chat tacheté des forêts d'Amérique centrale et du Sud.",
                "Ocelote", "El ocelote es un felino manchado de los bosques de América Central y del Sur.",
            ),
            listOf(
                "eurasian_lynx", "Lynx", "Lynx lynx",
                "Eurasian lynx", "The Eurasian lynx has a short tail and lives in the forests of Europe and Asia.",
                "Lynx boréal", "Le lynx boréal a une queue courte et vit dans les forêts d'Europe et d'Asie.",
                "Lince euroasiático", "El lince euroasiático tiene la cola corta y vive en los bosques de Europa y Asia.",
            ),
            listOf(
                "puma", "Puma", "Puma concolor",
                "Puma", "The puma lives across the Americas, from Canada to the south of Chile.",
                "Puma", "Le puma vit dans toutes les Amériques, du Canada jusqu'au sud du Chili.",
                "Puma", "El puma vive en toda América, desde Canadá hasta el sur de Chile.",
            ),
            listOf(
                "cheetah", "Acinonyx", "Acinonyx jubatus",
                "Cheetah", "The cheetah is the fastest land animal and hunts by running down its prey.",
                "Guépard", "Le guépard est l'animal terrestre le plus rapide et chasse en poursuivant ses proies à la course.",
                "Guepardo", "El guepardo es el animal terrestre más rápido y caza persiguiendo a sus presas a la carrera.",
            ),
            listOf(
                "leopard_cat", "Prionailurus", "Prionailurus bengalensis",
                "Leopard cat", "The leopard cat is a small spotted cat common in southern and eastern Asia.",
                "Chat-léopard du Bengale", "Le chat-léopard du Bengale est un petit chat tacheté répandu dans le sud et l'est de l'Asie.",
                "Gato leopardo", "El gato leopardo es un pequeño felino manchado común en el sur y el este de Asia.",
            ),
            listOf(
                "pallas_cat", "Otocolobus", "Otocolobus manul",
                "Pallas's cat", "Pallas's cat has thick fur that keeps it warm on the cold steppes of Central Asia.",
                "Chat de Pallas", "Le chat de Pallas a une fourrure épaisse qui le protège du froid dans les steppes d'Asie centrale.",
                "Gato de Pallas", "El gato de Pallas tiene un pelaje espeso que lo protege del frío en las estepas de Asia central.",
            ),
            listOf(
                "wildcat", "Felis", "Felis silvestris",
                "Wildcat", "The wildcat is a wild relative of the house cat that lives in the forests of Europe.",
                "Chat sauvage", "Le chat sauvage est un parent sauvage du chat domestique qui vit dans les forêts d'Europe.",
                "Gato montés", "El gato montés es un pariente salvaje del gato doméstico que vive en los bosques de Europa.",
            ),
        )
    }
}
