package app.animal

/** One joined row of animals and animal_info, as AdUtils.toSpecies reads it. */
data class AnimalRow(
    val id: Long,
    val fileName: String,
    val kingdom: String,
    val philum: String,
    val `class`: String,
    val `order`: String,
    val family: String,
    val genus: String,
    val scientificName: String,
    val englishName: String,
    val englishDescription: String,
    val frenchName: String,
    val frenchDescription: String,
    val spanishName: String,
    val spanishDescription: String,
) {
    // "fr" and "es" have their own names; any other language gets the English one.
    fun getName(language: String): String =
        when (language) {
            "fr" -> frenchName
            "es" -> spanishName
            else -> englishName
        }
}
