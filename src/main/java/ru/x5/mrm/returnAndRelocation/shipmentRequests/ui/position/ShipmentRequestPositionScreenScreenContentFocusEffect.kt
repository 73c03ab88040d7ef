/*
 * Drops focus from the focused field once the keyboard is no longer visible.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.position

import androidx.compose.ui.focus.FocusManager

public fun clearFocusIfKeyboardHidden(keyboardIsVisible: Boolean, focusManager: FocusManager) {
  if (!keyboardIsVisible) {
    focusManager.clearFocus()
  }
}
