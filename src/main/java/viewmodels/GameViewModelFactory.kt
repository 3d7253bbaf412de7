/*
 * Lets a ViewModelProvider build a GameViewModel from the resolver, language and image id.
 */
package viewmodels

import android.content.ContentResolver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodels.GameViewModel

class GameViewModelFactory(private val contentResolver: ContentResolver, private val language: String, private val imageId: Long): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // It returns a GameViewModel whatever class was asked for.
        @Suppress("UNCHECKED_CAST")
        return GameViewModel(contentResolver, language, imageId) as T
    }

}
