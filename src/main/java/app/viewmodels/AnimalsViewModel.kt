/*
 * Loads the "Animals" list through AnimalDBRepository for a language, sort and type, and publishes
 * it in the animals LiveData for observers. The constructor starts the first load. Callers then
 * change language, sort or type and call reloadAnimals. loadJob tracks the one load in flight.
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

class AnimalsViewModel(private val contentResolver: ContentResolver, var language: String, var sort: String, var type: String):
    ViewModel() {

    private val repository = AnimalDBRepository()
    private var loadJob: Job? = null
    val animals = MutableLiveData<ArrayList<Animal>>()

    /**
     * This runs on viewModelScope, so the load is cancelled if the model is cleared before it
     * finishes.
     */
    init {
        loadJob = viewModelScope.launch {
            val animals = repository.getAnimals(contentResolver, language, "Animals", sort, type)
            this@AnimalsViewModel.animals.value = animals
        }
    }

    override fun onCleared() {
        animals.value?.clear()
    }

    /**
     * Rereads with the current language, sort and type. Each finished
     * load replaces the published list; a reload cancels the one before it.
     */
    fun reloadAnimals() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val animals = repository.getAnimals(contentResolver, language, "Animals", sort, type)
            this@AnimalsViewModel.animals.value = animals
        }
    }

}
