/*
 * Events that a three-button action dialog can report, including dismissal.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.observer

internal enum class ActionDialogEvent : DialogEvent {
    FIRST_BUTTON_CLICK,
    SECOND_BUTTON_CLICK,
    THIRD_BUTTON_CLICK,
    DISMISSED
    ;
}
