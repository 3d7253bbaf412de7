/*
 * Holds one animal's id, name and species; equality compares all three.
 */
package app.animal

data class Animal(val id: Long, val name: String, val species: String)
