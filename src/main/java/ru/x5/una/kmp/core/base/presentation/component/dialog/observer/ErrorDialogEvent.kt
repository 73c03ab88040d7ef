/*
 * Events an error dialog reports: its button click or dismissal.
 */
package ru.x5.una.kmp.core.base.presentation.component.dialog.observer

enum class ErrorDialogEvent : DialogEvent {
    BUTTON_CLICK,
    DISMISSED,
}
