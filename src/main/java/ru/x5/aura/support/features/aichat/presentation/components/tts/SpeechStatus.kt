/*
 * Playback lifecycle states; IDLE and INITIALIZING count as no active session.
 */
package ru.x5.aura.support.features.aichat.presentation.components.tts

enum class SpeechStatus {
    INITIALIZING,
    IDLE,
    PLAYING,
    PAUSED,
    COMPLETED,
    ERROR,
}
