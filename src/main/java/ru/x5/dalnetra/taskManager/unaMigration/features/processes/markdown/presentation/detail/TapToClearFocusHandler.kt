/*
 * Pointer-input handler that clears focus from whatever element holds it whenever the user taps.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Clears keyboard focus on every tap.
 */
private class TapToClearFocusHandler(private val focusManager: FocusManager) : PointerInputEventHandler {
  /**
   * detectTapGestures keeps suspending while it watches for taps, so this handler lasts as long as
   * its pointer-input block.
   */
  override suspend fun PointerInputScope.invoke() {
    detectTapGestures(
      onTap = { focusManager.clearFocus() },
    )
  }
}
