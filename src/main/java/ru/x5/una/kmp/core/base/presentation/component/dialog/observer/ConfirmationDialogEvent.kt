/*
 * Events a confirmation dialog reports: confirm click, cancel click or dismissal.
 */
package ru.x5.una.kmp.core.base.presentation.component.dialog.observer

enum class ConfirmationDialogEvent : DialogEvent {
    CONFIRM_BUTTON_CLICK,
    CANCEL_BUTTON_CLICK,
    DISMISSED,
}
