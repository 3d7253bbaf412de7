package navigation

import android.speech.tts.TextToSpeech
import com.renlanex.android.puzzlecats.ui.GameFragment
import java.util.Locale

/**
 * Sets the speech language to the fragment's language once the engine is ready.
 */
class TtsInitListener(private val fragment: GameFragment) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            fragment.textToSpeech?.language = Locale(fragment.language)
        }
    }
}
