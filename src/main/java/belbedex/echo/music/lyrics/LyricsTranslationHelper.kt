package belbedex.echo.music.lyrics

import android.content.Context
import belbedex.echo.music.ui.screens.settings.translateWithAi
import belbedex.echo.music.utils.dataStore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first

// The lyrics' lines translated through the AI service that the AI settings name (its provider,
// key and model), and where the translation stands, which the lyrics view shows.
object LyricsTranslationHelper {
    sealed class TranslationStatus {
        object Idle : TranslationStatus()
        object Translating : TranslationStatus()
        class Success(val lines: List<String>) : TranslationStatus()
        class Error(val message: String) : TranslationStatus()
    }

    /** [lines] translated into the language of code [language], or the service's error. */
    suspend fun translate(context: Context, lines: List<String>, language: String): TranslationStatus =
        try {
            TranslationStatus.Success(translateWithAi(context.dataStore.data.first(), lines, language))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            TranslationStatus.Error(e.message ?: e.toString())
        }
}
