/*
 * Pointer input handler that waits for taps and forwards each one to the optional click callback.
 * With a null callback, taps are detected but ignored.
 */
package ru.x5.mrm.composeUiComponents.textfield

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class AppTextFieldPointerModifier(
    val onClick: (() -> Unit)?
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            onClick?.invoke()
        })
    }
}
