/*
 * Test tag constants for the confirmation dialog's title, its message and its two buttons.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.confirmation

object ConfirmationDialogTestTags {
    const val TITLE = "ConfirmationDialog_Title"
    const val MESSAGE = "ConfirmationDialog_Message"
    const val POSITIVE_BUTTON = "ConfirmationDialog_PositiveButton"
    const val NEGATIVE_BUTTON = "ConfirmationDialog_NegativeButton"
}
