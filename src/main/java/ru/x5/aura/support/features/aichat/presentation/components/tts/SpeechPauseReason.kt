/*
 * Passed to Listener.onAudioInterrupted to tell callers what interrupted speech playback.
 */
package ru.x5.aura.support.features.aichat.presentation.components.tts

/** Причина прерывания воспроизведения речи. */
enum class SpeechPauseReason {
    USER,
    EXTERNAL,
    BACKGROUND,
    AUDIO_FOCUS_LOSS,
    AUDIO_BECOMING_NOISY,
    AUDIO_ROUTE_CHANGED,
}
