/*
 * Clears Compose focus from the current field only when the keyboard is not visible.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.ui

import androidx.compose.ui.focus.FocusManager

suspend fun clearFocusIfKeyboardHidden(
    keyboardIsVisible: Boolean,
    focusManager: FocusManager
) {
    if (!keyboardIsVisible) {
        focusManager.clearFocus()
    }
}
