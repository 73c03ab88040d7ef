/*
 * Events that a positive/negative confirmation dialog can report, including dismissal.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.observer

internal enum class ConfirmationDialogEvent : DialogEvent {
    POSITIVE_BUTTON_CLICK,
    NEGATIVE_BUTTON_CLICK,
    DISMISSED
    ;
}
