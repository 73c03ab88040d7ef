/*
 * Wraps Android's TextToSpeech behind SpeechEngine, with a Compose helper that keeps one instance
 * per application context and language tag. Construction starts engine initialisation, and its
 * result is posted to the main thread. There, onInit sets the language and, only on success,
 * attaches the progress listener and calls onReady. Progress callbacks are reposted to the main
 * thread, so rangeReported is only read and written there.
 */
package ru.x5.aura.support.features.aichat.presentation.components.tts

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import java.util.Locale

/**
 * Time the engine waits after an utterance starts for a first onRangeStart before telling the
 * listener that word boundaries are unavailable.
 */
private const val WORD_BOUNDARY_DETECTION_TIMEOUT_MS = 2_500L

/** Возвращает движок синтеза речи, запомненный для текущей composition. */
@Composable
fun rememberSpeechEngine(languageTag: String = "ru-RU"): SpeechEngine {
    val applicationContext = LocalContext.current.applicationContext
    return remember(applicationContext, languageTag) {
        AndroidSpeechEngine(applicationContext, languageTag)
    }
}

/** Переводит код ошибки TextToSpeech (-9 — нет голосовых данных, -4 — ошибка сервиса) в [SpeechError]. */
private fun Int.toSpeechError(): SpeechError = when (this) {
    -9 -> SpeechError.VoiceDataMissing
    -4 -> SpeechError.EngineUnavailable
    else -> SpeechError.SynthesisFailed
}

/**
 * [SpeechEngine] over Android's TextToSpeech. Its callbacks come on the engine's thread and are
 * handed to the listener on the main thread. When an utterance has started and reports no word
 * range within [WORD_BOUNDARY_DETECTION_TIMEOUT_MS], the engine gives no word boundaries.
 */
internal class AndroidSpeechEngine(
    context: Context,
    private val languageTag: String,
) : SpeechEngine {

    override var listener: SpeechEngine.Listener? = null

    private val mainHandler = Handler(Looper.getMainLooper())
    private var rangeReported = false
    private val boundariesTimeout = Runnable {
        if (!rangeReported) listener?.onWordBoundariesUnavailable()
    }

    /**
     * Posting defers onInit until construction on the main thread has finished, as it does during
     * composition, so textToSpeech and progressListener, declared below, are assigned when onInit
     * reads them.
     */
    private val textToSpeech: TextToSpeech = TextToSpeech(context.applicationContext) { status ->
        mainHandler.post { onInit(status) }
    }

    private fun onInit(status: Int) {
        if (status != TextToSpeech.SUCCESS) {
            listener?.onError(null, SpeechError.InitializationFailed)
            return
        }
        // Errors here carry a null utteranceId because no utterance exists yet. Only the
        // language-available results reach else, so after a failure no progress listener is
        // attached and onReady never comes.
        when (textToSpeech.setLanguage(Locale.forLanguageTag(languageTag))) {
            TextToSpeech.LANG_MISSING_DATA -> listener?.onError(null, SpeechError.VoiceDataMissing)
            TextToSpeech.LANG_NOT_SUPPORTED -> listener?.onError(null, SpeechError.PlatformNotSupported)
            else -> {
                textToSpeech.setOnUtteranceProgressListener(progressListener)
                listener?.onReady()
            }
        }
    }

    private val progressListener = object : UtteranceProgressListener() {
        override fun onStart(utteranceId: String) {
            mainHandler.post {
                rangeReported = false
                // Drops a timeout left over from the previous utterance so each utterance gets its
                // own full wait.
                mainHandler.removeCallbacks(boundariesTimeout)
                mainHandler.postDelayed(boundariesTimeout, WORD_BOUNDARY_DETECTION_TIMEOUT_MS)
            }
        }

        override fun onRangeStart(utteranceId: String, start: Int, end: Int, frame: Int) {
            mainHandler.post {
                rangeReported = true
                listener?.onRange(utteranceId, start, end)
            }
        }

        override fun onDone(utteranceId: String) {
            mainHandler.post {
                // Cancelling here keeps a short utterance that ends within the timeout without
                // ranges from being reported as lacking boundaries.
                mainHandler.removeCallbacks(boundariesTimeout)
                listener?.onDone(utteranceId)
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onError(utteranceId: String) {
            // The generic error code matches neither mapped case, so it becomes SynthesisFailed.
            onError(utteranceId, TextToSpeech.ERROR)
        }

        override fun onError(utteranceId: String, errorCode: Int) {
            mainHandler.post {
                mainHandler.removeCallbacks(boundariesTimeout)
                listener?.onError(utteranceId, errorCode.toSpeechError())
            }
        }
    }

    override fun speak(text: String, utteranceId: String) {
        // QUEUE_FLUSH discards whatever is playing or queued; a failure result is reported at once
        // on the caller's thread rather than posted.
        val result = textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId)
        if (result != TextToSpeech.SUCCESS) listener?.onError(utteranceId, SpeechError.SynthesisFailed)
    }

    override fun stop() {
        mainHandler.removeCallbacks(boundariesTimeout)
        textToSpeech.stop()
    }

    override fun setRate(rate: SpeechRate) {
        textToSpeech.setSpeechRate(rate.multiplier)
    }

    override fun release() {
        mainHandler.removeCallbacks(boundariesTimeout)
        textToSpeech.shutdown()
    }
}
