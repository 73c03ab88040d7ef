/*
 * Pointer-input handler that clears keyboard focus whenever a tap is detected on the element it is
 * attached to.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecontrol.check

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class FocusClearOnTapHandler(
    private val focusManager: FocusManager
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // detectTapGestures keeps suspending and handling taps until the pointer input scope is
        // cancelled.
        detectTapGestures(
            onTap = {
                focusManager.clearFocus()
            }
        )
    }
}
