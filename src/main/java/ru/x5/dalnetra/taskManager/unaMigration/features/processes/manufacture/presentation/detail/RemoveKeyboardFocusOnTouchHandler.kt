/*
 * Clears focus on every tap inside the element the handler is attached to, which releases any
 * focused text field.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.detail

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class RemoveKeyboardFocusOnTouchHandler(private val focusManager: FocusManager) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // detectTapGestures keeps listening until the pointer input scope is cancelled, and drags
        // do not clear focus.
        detectTapGestures(onTap = {
            focusManager.clearFocus()
        })
    }
}
