package ru.x5.una.kmp.core.base.presentation.component.message

/**
 * A short message for the user, independent of how the UI shows it.
 */
interface BaseMessage {
    val text: String
}
