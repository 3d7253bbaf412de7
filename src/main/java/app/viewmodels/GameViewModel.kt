/*
 * Holds one game by gameId: the AnimalGame puzzle and whether that animal is in favorites, each
 * published through LiveData. Both are read at construction in separate coroutines, so either may
 * arrive first. Adding or removing writes to favorites and then sets isFavorite without rereading
 * it.
 */
package app.viewmodels

import android.content.ContentResolver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.animal.AnimalGame
import app.repository.AnimalDBRepository
import app.repository.favoritesAddAnimal
import app.repository.favoritesRemoveAnimal
import app.repository.getAnimalGame
import app.repository.isAnimalInFavorites
import kotlinx.coroutines.launch

class GameViewModel(private val contentResolver: ContentResolver, var language: String, var gameId: Long): ViewModel() {

    private val repository = AnimalDBRepository()
    val puzzle = MutableLiveData<AnimalGame>()
    val isFavorite = MutableLiveData<Boolean>()

    init {
        viewModelScope.launch {
            isFavorite.value = isAnimalInFavorites(contentResolver, gameId)
        }
        viewModelScope.launch {
            puzzle.value = getAnimalGame(contentResolver, language, gameId)
        }
    }

    fun favoritesAddAnimal() {
        viewModelScope.launch {
            // With two arguments, this calls the imported repository function rather than this
            // method. isFavorite is set only after that call returns.
            favoritesAddAnimal(contentResolver, gameId)
            isFavorite.value = true
        }
    }

    fun favoritesRemoveAnimal() {
        viewModelScope.launch {
            favoritesRemoveAnimal(contentResolver, gameId)
            isFavorite.value = false
        }
    }

}
