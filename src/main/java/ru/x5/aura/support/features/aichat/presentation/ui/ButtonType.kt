package ru.x5.aura.support.features.aichat.presentation.ui

/**
 * Button kinds a ButtonState can carry: Close or Cancel.
 */
enum class ButtonType {
    Close, Cancel
}
