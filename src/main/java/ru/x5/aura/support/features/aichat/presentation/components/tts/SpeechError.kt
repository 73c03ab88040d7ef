/*
 * Closed set of failures that a SpeechEngine reports through Listener.onError, so callers can
 * handle each case in an exhaustive when.
 */
package ru.x5.aura.support.features.aichat.presentation.components.tts

sealed interface SpeechError {
    data object PlatformNotSupported : SpeechError

    data object InitializationFailed : SpeechError

    data object EngineUnavailable : SpeechError

    data object SynthesisFailed : SpeechError

    data object VoiceDataMissing : SpeechError
}
