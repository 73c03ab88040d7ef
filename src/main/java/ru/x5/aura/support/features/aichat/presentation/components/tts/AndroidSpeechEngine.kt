package ru.x5.aura.support.features.aichat.presentation.components.tts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

private const val WORD_BOUNDARY_DETECTION_TIMEOUT_MS = 2_500L

/** Возвращает движок синтеза речи, запомненный для текущей composition. */
@Composable
fun rememberSpeechEngine(languageTag: String = "ru-RU"): SpeechEngine {
    // Uses the application context, not the activity one, so the remembered engine never holds an
    // activity.
    val applicationContext = LocalContext.current.applicationContext
    // Keyed on context and language tag: changing the tag builds a fresh engine instance.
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
