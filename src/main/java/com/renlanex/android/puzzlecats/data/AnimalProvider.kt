package com.renlanex.android.puzzlecats.data

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import app.animal.AnimalContract
import app.animal.AnimalContract.AnimalTable
import app.animal.AnimalDatabaseHelper

/**
 * Serves animals, joined animal info, and favorites through content URIs. Each operation switches
 * on the uriMatcher code and throws for codes it does not handle.
 */
class AnimalProvider : ContentProvider() {
    private lateinit var mDbHelper: AnimalDatabaseHelper

    override fun onCreate(): Boolean {
        // Only builds the helper here; the database is opened on first use through
        // readableDatabase or writableDatabase.
        mDbHelper = AnimalDatabaseHelper(context!!)
        return false
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor {
        val database: SQLiteDatabase = mDbHelper.readableDatabase
        // Joins the projection with commas, e.g. ["a.name", "i.description"] becomes
        // "a.name,i.description". A null projection throws here for every URI, including the
        // favorites ones.
        val projectionStr = buildString {
            for (i in projection!!.indices) {
                if (i > 0) {
                    append(",")
                }
                append(projection[i])
            }
        }

        // Appended as is after the WHERE clause, so sortOrder must be a complete SQL ordering such
        // as "name ASC".
        val sortClause = if (sortOrder != null) " ORDER BY $sortOrder" else ""

        // Figure out if the URI matcher can match the URI to a specific code
        val match: Int = uriMatcher.match(uri)
        val cursor: Cursor
        when (match) {
            ANIMALS -> {
                // Both tables have the ANIMAL_ID column, so a bare reference to it in selection or
                // sortOrder is ambiguous; use the a. or i. alias.
                if (selection != null) {
                    // Join the animal and info tables, filtered by the selection
                    val query = "SELECT $projectionStr FROM ${AnimalTable.ANIMALS_TABLE} a, ${AnimalTable.INFO_TABLE} i WHERE a.${AnimalTable.ANIMAL_ID} = i.${AnimalTable.ANIMAL_ID} AND $selection$sortClause"
                    cursor = database.rawQuery(query, selectionArgs)
                } else {
                    // Join the animal and info tables
                    val query = "SELECT $projectionStr FROM ${AnimalTable.ANIMALS_TABLE} a, ${AnimalTable.INFO_TABLE} i WHERE a.${AnimalTable.ANIMAL_ID} = i.${AnimalTable.ANIMAL_ID}$sortClause"
                    cursor = database.rawQuery(query, null)
                }
            }
            ANIMAL_ID -> {
                // Join the animal and info tables, filtered by the id in the URI
                val stringArgs = arrayOf(ContentUris.parseId(uri).toString())
                val query = ("SELECT " + projectionStr + " FROM " + AnimalTable.ANIMALS_TABLE + " a, " + AnimalTable.INFO_TABLE + " i" +
                        " WHERE a." + AnimalTable.ANIMAL_ID + " = i." + AnimalTable.ANIMAL_ID + " AND a." + AnimalTable.ANIMAL_ID + " =?" + sortClause)
                cursor = database.rawQuery(query, stringArgs)
            }
            ANIMAL_INFO -> {
                // Join the animal and info tables, filtered to the ids in the favorites table
                val query = ("SELECT " + projectionStr + " FROM " + AnimalTable.ANIMALS_TABLE +
                        " a, " + AnimalTable.INFO_TABLE + " i WHERE a." + AnimalTable.ANIMAL_ID + " = i." + AnimalTable.ANIMAL_ID +
                        " AND " + AnimalTable.FAVORITE_ID + " in " + " (SELECT " + AnimalTable.FAVORITE_ID +
                        " FROM " + AnimalTable.FAVORITES_TABLE + ")" + sortClause)
                cursor = database.rawQuery(query, null)
            }
            // Unlike the joined queries, this one goes through SQLiteDatabase.query with the
            // caller's selection, selection args and sort order.
            FAVORITES -> {
                // This will perform a query on the favorites table with the selection query
                cursor = database.query(
                    AnimalTable.FAVORITES_TABLE, projection, selection, selectionArgs,
                    null, null, sortOrder
                )
            }
            FAVORITE_ID -> {
                // Extract out the ID from the URI, to know which row to query.
                val answerFav = ContentUris.parseId(uri)

                // This will perform a query on the favorites table for the favorite id
                val newSelection = AnimalTable.FAVORITE_ID + "=?"
                val newSelectionArgs = arrayOf(answerFav.toString())
                cursor = database.query(
                    AnimalTable.FAVORITES_TABLE, projection, newSelection, newSelectionArgs,
                    null, null, sortOrder
                )
            }
            else -> throw IllegalArgumentException("Cannot query unknown URI $uri")
        }

        // Set notification URI on the Cursor so we know what content URI the Cursor was created for
        // If the data at this URI changes, then we know we need to update the Cursor
        cursor.setNotificationUri(context!!.contentResolver, uri)
        return cursor
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val match = uriMatcher.match(uri)
        return when (match) {
            // A null values throws NullPointerException here, not IllegalArgumentException.
            FAVORITES -> insertFavorite(uri, values!!)
            else -> throw IllegalArgumentException("Insertion is not supported for $uri")
        }
    }

    /**
     * Returns null when the row can't be inserted. On success the new row id is appended to the
     * URI, e.g. favorites URI + "/7".
     */
    private fun insertFavorite(uri: Uri, values: ContentValues): Uri? {
        // Check that the image id is not null
        val name = values.getAsString(AnimalTable.FAVORITE_ID)
            ?: throw IllegalArgumentException("Favorite requires image id")
        val database: SQLiteDatabase = mDbHelper.writableDatabase

        // Insert the new favorite with the given values
        val id = database.insert(AnimalTable.FAVORITES_TABLE, null, values)
        // SQLiteDatabase.insert returns -1 on failure. Listeners are notified only after a
        // successful insert.
        if (id!!.toInt() == -1) {
            return null
        }

        // Notify all listeners that the data at the given URI has changed
        context!!.contentResolver.notifyChange(uri, null)

        // Return the new URI with the ID (of the newly inserted row) appended at the end
        return ContentUris.withAppendedId(uri, id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        val match = uriMatcher.match(uri)
        return when (match) {
            // The caller's selection is passed through unchanged, so a null selection updates
            // every row in the animals table.
            ANIMALS -> updateRows(uri, values!!, selection, selectionArgs)
            // Only the animals table can be updated; favorites URIs fall through to the exception.
            ANIMAL_ID -> updateRows(uri, values!!, AnimalTable.ANIMAL_ID + "=?", arrayOf(ContentUris.parseId(uri).toString()))
            else -> throw IllegalArgumentException("Update is not supported for $uri")
        }
    }

    // Throws with the given message if the key is present but its value is null
    private fun checkValueNotNull(values: ContentValues, key: String, message: String) {
        // A missing key passes. Only a key that is present with a null value is rejected, so
        // partial updates are allowed.
        if (values.containsKey(key) && values.getAsString(key) == null) {
            throw IllegalArgumentException(message)
        }
    }

    private fun updateRows(uri: Uri, values: ContentValues, selection: String?, selectionArgs: Array<String>?): Int {
        // If the name key is present,
        // check that the name value is not null.
        checkValueNotNull(values, AnimalTable.NAME, "Animal requires name")

        // If the description key is present,
        // check that the description value is not null.
        checkValueNotNull(values, AnimalTable.DESCRIPTION, "Animal requires description")

        // Validation runs first, so an explicit null still throws even though an empty update
        // returns 0 without opening the database or notifying.
        if (values.size() == 0) {
            return 0
        }

        // Otherwise, get writeable database to update the data
        val database: SQLiteDatabase = mDbHelper.writableDatabase

        // Returns the number of database rows affected by the update statement
        val rowsUpdated = database.update(AnimalTable.ANIMALS_TABLE, values, selection, selectionArgs)

        // If 1 or more rows were updated, then notify all listeners that the data at the
        // given URI has changed
        if (rowsUpdated != 0) {
            // Listeners are notified only when at least one row changed, so a no-op update
            // triggers no cursor reloads.
            context!!.contentResolver.notifyChange(uri, null)
        }
        return rowsUpdated
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        // Get writeable database
        val database: SQLiteDatabase = mDbHelper.writableDatabase
        val rowsDeleted: Int
        val match = uriMatcher.match(uri)
        when (match) {
            // A null selection deletes every row in the animals table.
            ANIMALS ->                 // Delete all rows that match the selection and selection args
                rowsDeleted = database.delete(AnimalTable.ANIMALS_TABLE, selection, selectionArgs)
            ANIMAL_ID -> {
                // Delete a single row given by the ID in the URI
                val selection_ = AnimalTable.ANIMAL_ID + "=?"
                val selectionArgs_ = arrayOf(ContentUris.parseId(uri).toString())
                rowsDeleted = database.delete(AnimalTable.ANIMALS_TABLE, selection_, selectionArgs_)
            }
            FAVORITES ->                 // Delete all rows that match the selection and selection args
                rowsDeleted = database.delete(AnimalTable.FAVORITES_TABLE, selection, selectionArgs)
            // The id is bound as an argument and matched against FAVORITE_ID in the favorites
            // table.
            FAVORITE_ID -> {
                // Delete a single row given by the ID in the URI
                val selection_ = AnimalTable.FAVORITE_ID + "=?"
                val selectionArgs_ = arrayOf(ContentUris.parseId(uri).toString())
                rowsDeleted = database.delete(AnimalTable.FAVORITES_TABLE, selection_, selectionArgs_)
            }
            else -> throw IllegalArgumentException("Deletion is not supported for $uri")
        }

        // If 1 or more rows were deleted, then notify all listeners that the data at the
        // given URI has changed
        if (rowsDeleted != 0) {
            context!!.contentResolver.notifyChange(uri, null)
        }
        return rowsDeleted
    }

    /**
     * ANIMAL_INFO reports the multi-row animals type because it returns joined animal rows.
     * Unknown URIs throw IllegalStateException here, while the other operations throw
     * IllegalArgumentException.
     */
    override fun getType(uri: Uri): String? {
        val match = uriMatcher.match(uri)
        return when (match) {
            ANIMALS, ANIMAL_INFO -> AnimalTable.CONTENT_TYPE_ANIMALS
            ANIMAL_ID -> AnimalTable.CONTENT_ITEM_TYPE_ANIMAL
            FAVORITES -> AnimalTable.CONTENT_TYPE_FAVORITES
            FAVORITE_ID -> AnimalTable.CONTENT_ITEM_TYPE_FAVORITE
            else -> throw IllegalStateException("Unknown URI $uri with match $match")
        }
    }

    companion object {
        /** URI matcher code for the content URI for the animals table  */
        private const val ANIMALS = 100

        /** URI matcher code for the content URI for a single animal in the table  */
        private const val ANIMAL_ID = 101

        /** URI matcher code for the content URI for the favorite animals with their info  */
        private const val ANIMAL_INFO = 104

        /** URI matcher code for the content URI for the favorites table  */
        private const val FAVORITES = 200

        /** URI matcher code for the content URI for a single favorite in the table  */
        private const val FAVORITE_ID = 201

        /** URI matcher object to match a context URI to a corresponding code.
         * The input passed into the constructor represents the code to return for the root URI.
         * It's common to use NO_MATCH as the input for this case.  */
        private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)

        // Static initializer. This is run the first time anything is called from this class.
        init {
            // The calls to addURI() go here, for all of the content URI patterns that the provider
            // should recognize. All paths added to the UriMatcher have a corresponding code to return
            // when a match is found.

            // The content URI for the animals path will map to the
            // integer code {@link #ANIMALS}. This URI is used to provide access to MULTIPLE rows
            // of the animals table.
            uriMatcher.addURI(
                "com.example.android.puzzlecats", AnimalContract.PATH_ANIMALS,
                ANIMALS
            )
            uriMatcher.addURI(
                "com.example.android.puzzlecats", AnimalContract.PATH_ANIMAL_INFO,
                ANIMAL_INFO
            )
            uriMatcher.addURI(
                "com.example.android.puzzlecats", AnimalContract.PATH_FAVORITES,
                FAVORITES
            )

            // The content URI for the animals path followed by "/#" will map to the
            // integer code {@link #ANIMAL_ID}. This URI is used to provide access to ONE single row
            // of the animals table.

            // In this case, the "#" wildcard is used where "#" can be substituted for an integer.
            // For example, the animals path followed by "/3" matches, but
            // the animals path alone (without a number at the end) doesn't match.
            uriMatcher.addURI(
                "com.example.android.puzzlecats",
                AnimalContract.PATH_ANIMALS + "/#",
                ANIMAL_ID
            )
            // The "#" wildcard matches only digits, so the number that ContentUris.parseId later
            // reads from a FAVORITE_ID URI is always numeric.
            uriMatcher.addURI(
                "com.example.android.puzzlecats",
                AnimalContract.PATH_FAVORITES + "/#",
                FAVORITE_ID
            )
        }
    }
}
