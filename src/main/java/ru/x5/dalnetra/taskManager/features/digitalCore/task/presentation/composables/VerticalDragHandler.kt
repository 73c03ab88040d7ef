/*
 * Turns vertical drags into requests to expand or collapse. Each drag step above 6 px upward asks
 * to expand, and each step above 6 px downward asks to collapse.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.composables

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class VerticalDragHandler(
    private val currentOnExpandedChange: State<(Boolean) -> Unit>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The callback is read from State on every event, so a newer lambda applies without
        // restarting detection. A step within ±6 px, such as -4, changes nothing.
        detectVerticalDragGestures { _, dragAmount ->
            if (dragAmount < -6f) currentOnExpandedChange.value.invoke(true)
            else if (dragAmount > 6f) currentOnExpandedChange.value.invoke(false)
        }
    }
}
