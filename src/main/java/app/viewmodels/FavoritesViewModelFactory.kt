/*
 * Supplies ViewModelProvider with a FavoritesViewModel built from the stored resolver, language
 * and sort.
 */
package app.viewmodels

import android.content.ContentResolver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FavoritesViewModelFactory(private val contentResolver: ContentResolver, private val language: String, private val sort: String): ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so the unchecked cast holds only for FavoritesViewModel requests.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return FavoritesViewModel(contentResolver, language, sort) as T
    }

}
