package ru.x5.dalnetra.platform.core.ui.utils.compose.zoom

import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent

/**
 * Класс-помощник для определения, превысил ли пользователь threshold во время
 * перемещения для того, чтобы был достаточно для выбора параметра трансформирования
 * или нет.
 *
 * @param threshold Целевой порог для определения, выбрал ли пользователь параметр
 * трансформации и так ли это.
 */
internal class TouchSlop(private val threshold: Float) {

    private var pan: Offset = Offset.Zero

    private var isPastTouch: Boolean = false

    /**
     * Оценить текущее событие для дальнейшего уточнения результата.
     */
    fun isPast(event: PointerEvent): Boolean {
        // Once passed, stays true. There is no reset, so use one instance per gesture.
        if (isPastTouch) { return true }
        if (event.changes.size > 1) {
            // A second pointer passes at once, without any distance check.
            isPastTouch = true
        } else {
            // Pan sums over events. Example: threshold 8 with two moves of 5 passes at 10.
            pan += event.calculatePan()
            isPastTouch = pan.getDistance() > threshold
        }
        return isPastTouch
    }
}
