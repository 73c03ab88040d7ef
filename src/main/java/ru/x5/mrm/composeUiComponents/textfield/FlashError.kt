/*
 * Sets the error flag, then clears it 300 ms later in a launched coroutine. When calls overlap,
 * the earliest timer clears the flag.
 */
package ru.x5.mrm.composeUiComponents.textfield

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun flashError(scope: CoroutineScope, errorState: MutableState<Boolean>) {
    scope.launch {
        errorState.value = true
        delay(300)
        errorState.value = false
    }
}
