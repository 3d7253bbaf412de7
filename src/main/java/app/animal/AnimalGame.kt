/*
 * Bundles a game's animal text; imageResId reads imageEntries at id.
 */
package app.animal

data class AnimalGame(val id: Long, val genus: String, val name: String, val description: String) {
    val imageResId: Int
        get() = AnimalDatabaseHelper.imageEntries[id.toInt()]
}
