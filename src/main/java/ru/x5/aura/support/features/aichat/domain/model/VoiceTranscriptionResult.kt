package ru.x5.aura.support.features.aichat.domain.model

/**
 * The text recognised in a recorded voice message.
 */
data class VoiceTranscriptionResult(
    val text: String?,
)
