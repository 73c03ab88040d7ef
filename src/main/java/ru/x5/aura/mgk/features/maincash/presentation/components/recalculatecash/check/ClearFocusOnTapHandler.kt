/*
 * Clears the currently focused element, such as an open text field, whenever the user taps the
 * area this pointer-input handler is attached to.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecash.check

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class ClearFocusOnTapHandler(
    private val focusManager: FocusManager
) : PointerInputEventHandler {

    /**
     * detectTapGestures suspends and keeps listening for taps until the pointer input scope is
     * cancelled.
     */
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                focusManager.clearFocus()
            }
        )
    }
}
