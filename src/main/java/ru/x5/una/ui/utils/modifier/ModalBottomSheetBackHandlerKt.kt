/*
 * Turns a node into a focusable back-key catcher: it takes focus on first composition, takes focus
 * back whenever it loses it, and runs the action on a back-key release that was not canceled.
 */
package ru.x5.una.ui.utils.modifier

import androidx.compose.foundation.focusable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import kotlinx.coroutines.launch

// Keeps focus on this node so that the back key release reaches the action.
fun Modifier.modalBottomSheetBackHandler(action: () -> Unit) = this.then(
    Modifier.composed {
        val focusRequester = remember { FocusRequester() }
        val scope = rememberCoroutineScope()
        // Keyed on Unit, so focus is requested once when the node enters composition.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
        Modifier.focusRequester(focusRequester)
            .focusable()
            .onFocusChanged {
                // The request is launched through the remembered scope rather than made inside
                // this callback.
                if (!it.hasFocus) {
                    scope.launch {
                        focusRequester.requestFocus()
                    }
                }
            }
            .onPreviewKeyEvent {
                // Only a back-key release that was not canceled triggers the action; presses and
                // canceled releases fall through.
                if (it.key == Key.Back &&
                    it.type == KeyEventType.KeyUp &&
                    !it.nativeKeyEvent.isCanceled
                ) {
                    action()
                    // Returning true consumes the event before child nodes see it.
                    true
                } else {
                    false
                }
            }
    }
)
