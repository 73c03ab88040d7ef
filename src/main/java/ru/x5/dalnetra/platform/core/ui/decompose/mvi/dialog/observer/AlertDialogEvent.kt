/*
 * Events that a single-button alert dialog can report, including dismissal.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.observer

internal enum class AlertDialogEvent : DialogEvent {
    BUTTON_CLICK,
    DISMISSED
    ;
}
