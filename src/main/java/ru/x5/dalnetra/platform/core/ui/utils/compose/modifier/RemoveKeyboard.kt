/*
 * Clears the current focus whenever the area is tapped, after first running a caller callback. A
 * tap handler is built and remembered inside composed, then attached with pointerInput. The focus
 * manager defaults to the composition's LocalFocusManager but can be supplied.
 */
package ru.x5.dalnetra.platform.core.ui.utils.compose.modifier

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager

/**
 * Снимает фокус с текущего поля при нажатии в любом месте в этой области
 *
 * Как использовать:
 *
 * Применить модификатор ``removeKeyboardFocusOnTouch``
 * ```kotlin
 * Box(
 *   Modifier.removeKeyboardFocusOnTouch()
 * ) { ... }
 * ```
 */
@Composable
fun Modifier.removeKeyboardFocusOnTouch(focusManager: FocusManager = LocalFocusManager.current, onTap: () -> Unit = {}) = composed {
    // The handler is rebuilt only when onTap or focusManager changes. A caller passing a fresh
    // lambda on every recomposition gets a new handler each time.
    val input = remember(onTap, focusManager) {
        PointerInputEventHandler {
            // onTap runs before clearFocus, so the callback still observes the field as focused.
            detectTapGestures(
                onTap = {
                    onTap()
                    focusManager.clearFocus()
                }
            )
        }
    }
    pointerInput(Unit, input)
}
