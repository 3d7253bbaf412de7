/*
 * Loads the "Favorites" list through AnimalDBRepository, with the type fixed to "all", and
 * publishes it in the favorites LiveData. The constructor starts the first load. loadFavorites
 * reloads after callers change language or sort. loadJob holds the load in flight so that a new
 * one can cancel it.
 */
package app.viewmodels

import android.content.ContentResolver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.animal.Animal
import app.repository.AnimalDBRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FavoritesViewModel(private val contentResolver: ContentResolver, var language: String, var sort: String):
    ViewModel() {

    private val repository = AnimalDBRepository()
    private var loadJob: Job? = null
    val favorites = MutableLiveData<ArrayList<Animal>>()

    /**
     * The job is stored so that the first loadFavorites call can cancel this load if it is still
     * running.
     */
    init {
        loadJob = viewModelScope.launch {
            val favorites = repository.getAnimals(contentResolver, language, "Favorites", sort, "all")
            this@FavoritesViewModel.favorites.value = favorites
        }
    }

    override fun onCleared() {
        favorites.value?.clear()
    }

    /**
     * Rereads with the current language and sort. Each finished load replaces the published list;
     * a reload cancels the one before it.
     */
    fun loadFavorites() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val favorites = repository.getAnimals(contentResolver, language, "Favorites", sort, "all")
            this@FavoritesViewModel.favorites.value = favorites
        }
    }

}
