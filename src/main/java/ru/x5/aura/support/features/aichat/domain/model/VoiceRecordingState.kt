/*
 * Names the phases a voice recording can be in, including failure.
 */
package ru.x5.aura.support.features.aichat.domain.model

enum class VoiceRecordingState {
    IDLE,
    RECORDING,
    DECODING,
    STOPPED,
    ERROR,
}
