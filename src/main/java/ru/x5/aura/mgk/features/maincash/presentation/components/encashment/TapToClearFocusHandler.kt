/*
 * Adapts a function of the default keyboard action into a KeyboardActionHandler, with equality
 * tied to that function.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.encashment

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Pointer input handler that removes focus from whatever element holds it when the user taps the
 * area it is attached to.
 */
class TapToClearFocusHandler(
    private val focusManager: FocusManager
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Suspends and keeps detecting taps until the pointer input scope is cancelled; each tap
        // clears the current focus, for example hiding focus from a text field.
        detectTapGestures(
            onTap = {
                focusManager.clearFocus()
            }
        )
    }
}
