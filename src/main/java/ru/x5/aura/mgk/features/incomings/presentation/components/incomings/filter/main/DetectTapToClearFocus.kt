/*
 * Waits for taps in a pointer input area and clears the current focus on each tap.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.main

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

private suspend fun PointerInputScope.DetectTapToClearFocus(focusManager: FocusManager) {
    // detectTapGestures keeps looping until the pointer input coroutine is cancelled, so this call
    // does not return while the input scope is active.
    detectTapGestures(onTap = {
        focusManager.clearFocus()
    })
}
