package app.animal

import android.content.ContentResolver
import android.net.Uri

/**
 * Names of the animal database's tables, columns, content URIs and MIME types, shared by
 * AnimalProvider and its callers.
 */
object AnimalContract {
    // The authority AnimalProvider's UriMatcher names
    const val CONTENT_AUTHORITY = "com.example.android.puzzlecats"
    val BASE_CONTENT_URI: Uri = Uri.parse("content://$CONTENT_AUTHORITY")
    const val PATH_ANIMALS = "animals"
    const val PATH_ANIMAL_INFO = "animal_info"
    const val PATH_FAVORITES = "favorites"

    /**
     * Every column a joined query names unqualified exists in one table only: _id in animals and
     * favorites (never joined together), the names and descriptions in animals, the rest in
     * animal_info. animal_id, in both joined tables, is the join key.
     */
    object AnimalTable {
        val ANIMALS_URI: Uri = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_ANIMALS)
        val FAVORITES_URI: Uri = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_FAVORITES)
        // Favorite animals joined with their info
        val FAVORITES_JOIN_URI: Uri = Uri.withAppendedPath(BASE_CONTENT_URI, PATH_ANIMAL_INFO)

        const val CONTENT_TYPE_ANIMALS =
            ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_ANIMALS
        const val CONTENT_ITEM_TYPE_ANIMAL =
            ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_ANIMALS
        const val CONTENT_TYPE_FAVORITES =
            ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_FAVORITES
        const val CONTENT_ITEM_TYPE_FAVORITE =
            ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_FAVORITES

        const val ANIMALS_TABLE = "animals"
        const val INFO_TABLE = "animal_info"
        const val FAVORITES_TABLE = "favorites"

        // The animal's id (0..N-1), also its index in AnimalDatabaseHelper.imageEntries; in the
        // favorites table, the id of the favorite animal.
        const val COLUMN_ID = "_id"
        const val FAVORITE_ID = COLUMN_ID
        // Same value as COLUMN_ID; joins animals to animal_info
        const val ANIMAL_ID = "animal_id"

        // animals
        const val COLUMN_ENGLISH_COMMON_NAME = "english_common_name"
        const val COLUMN_ENGLISH_DESCRIPTION = "english_description"
        const val COLUMN_FRENCH_COMMON_NAME = "french_common_name"
        const val COLUMN_FRENCH_DESCRIPTION = "french_description"
        const val COLUMN_SPANISH_COMMON_NAME = "spanish_common_name"
        const val COLUMN_SPANISH_DESCRIPTION = "spanish_description"
        const val NAME = COLUMN_ENGLISH_COMMON_NAME
        const val DESCRIPTION = COLUMN_ENGLISH_DESCRIPTION

        // animal_info (class and order are kept out of SQL keywords)
        const val COLUMN_FILE_NAME = "file_name"
        const val COLUMN_KINGDOM = "kingdom"
        const val COLUMN_PHILUM = "phylum"
        const val COLUMN_CLASS = "class_name"
        const val COLUMN_ORDER = "order_name"
        const val COLUMN_FAMILY = "family"
        const val COLUMN_GENUS = "genus"
        const val COLUMN_SCIENTIFIC_NAME = "scientific_name"
    }
}
