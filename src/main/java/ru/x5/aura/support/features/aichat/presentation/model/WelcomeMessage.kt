/*
 * Pairs a welcome text with its display time, both stored as plain strings.
 */
package ru.x5.aura.support.features.aichat.presentation.model

data class WelcomeMessage(
    val text: String,
    val time: String
)
