package ru.x5.aura.support.features.aichat.domain.model

/**
 * Enum representing the type of a message.
 */
enum class MessageType { Incoming, Outgoing }
