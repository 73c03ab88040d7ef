/*
 * Events an alert dialog reports: a button click or dismissal.
 */
package ru.x5.una.kmp.core.base.presentation.component.dialog.observer

enum class AlertDialogEvent : DialogEvent {
    BUTTON_CLICK,
    DISMISSED,
}
