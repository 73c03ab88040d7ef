/*
 * Clears keyboard focus whenever the user taps the surface this pointer handler is attached to,
 * which dismisses the on-screen keyboard.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

private class RemoveKeyboardFocusOnTouchHandler(private val focusManager: FocusManager) :
  PointerInputEventHandler {
  /**
   * detectTapGestures suspends while the pointer input is active and calls clearFocus once per
   * tap, not on drags or long presses.
   */
  override suspend fun PointerInputScope.invoke() =
    detectTapGestures(onTap = { focusManager.clearFocus() })
}
