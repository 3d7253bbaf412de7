/*
 * Builds an AnimalsViewModel from fixed constructor values so ViewModelProvider can create and
 * keep it.
 */
package app.viewmodels

import android.content.ContentResolver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AnimalsViewModelFactory(private val contentResolver: ContentResolver, private val language: String, private val sort: String, private val type: String): ViewModelProvider.Factory {

    /**
     * modelClass is not read, and the unchecked cast holds only when AnimalsViewModel is
     * requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return AnimalsViewModel(contentResolver, language, sort, type) as T
    }

}
