/*
 * Resets an image's zoom on a double tap. The handler keeps the scale and offset states it is
 * given, and when it runs as pointer input it puts the scale back to 1 and the offset back to
 * zero.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Сбрасывает масштаб и смещение изображения по двойному тапу.
 */
private class ImageBubbleContentPointerInput(
    private val scaleDelegate: MutableFloatState,
    private val offsetDelegate: MutableState<Offset>,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // Only onDoubleTap is set, so single taps and long presses do nothing here.
        detectTapGestures(
            onDoubleTap = {
                scaleDelegate.floatValue = 1f
                offsetDelegate.value = Offset.Zero
            },
        )
    }
}
