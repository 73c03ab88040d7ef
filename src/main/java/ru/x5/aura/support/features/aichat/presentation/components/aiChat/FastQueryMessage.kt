package ru.x5.aura.support.features.aichat.presentation.components.aiChat

/**
 * A quick query offered as a chip in an empty dialog; tapping it sends [content] as the user's
 * message.
 */
data class FastQueryMessage(val content: String)
