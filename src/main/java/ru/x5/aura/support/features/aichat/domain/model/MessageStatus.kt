package ru.x5.aura.support.features.aichat.domain.model

/**
 * Enum representing the status of a message.
 */
enum class MessageStatus {
    RECEIVED,
    PROCESSED,
    FAILED,
    UNKNOWN
}
