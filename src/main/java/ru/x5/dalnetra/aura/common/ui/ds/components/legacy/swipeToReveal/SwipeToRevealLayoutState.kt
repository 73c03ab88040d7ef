package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.swipeToReveal

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlin.math.absoluteValue
import kotlin.ranges.coerceIn

/**
 * Состояние свайпа [SwipeToReveal].
 *
 * @property initialRevealed начальное состояние (открыто или закрыто)
 * @property direction направление обнаружения для свайпа
 */
class SwipeToRevealLayoutState(
    private val initialRevealed: Boolean,
    direction: SwipeDirection
) {

    /**
     * Признак "развернутости" свайп-эдита после завершения анимации.
     */
    val isRevealed: Boolean by derivedStateOf {
        // maxOffsetX stays 0 until setMaxOffset runs, and offsetX is 0 then too, so without this
        // guard the state would read as revealed before layout.
        if (maxOffsetX == 0f) false
        else offsetX == maxOffsetX
    }

    /**
     * Максимальное смещение слоя контента по оси X.
     */
    internal var maxOffsetX: Float by mutableFloatStateOf(0f)

    /**
     * Текущее смещение слоя контента.
     */
    internal var offsetX: Float by mutableFloatStateOf(0f)
        private set

    /**
     * Состояние свайп-эдитора при первоначальной компоновке.
     * Когда значение `null` - начальное смещение ещё не установлено.
     */
    internal var initialState: MutableState<Boolean?> = mutableStateOf(null)

    internal val isLeftToRight: Boolean = direction == SwipeDirection.LTR

    internal val dragProgress: Float
        get() = if (isLeftToRight) {
            // Before setMaxOffset, maxOffsetX is 0 and offsetX can only be 0, so this evaluates
            // 0/0 and yields NaN.
            offsetX / maxOffsetX
        } else {
            -(offsetX / maxOffsetX)
        }

    /**
     * Раскрывает контент свайп-эдитора относительно текущей позиции изнутри корутины.
     */
    suspend fun animateReveal() {
        animateDrag(maxOffsetX)
    }

    /**
     * Раскрывает контент свайп-эдитора относительно текущей позиции.
     */
    fun reveal() {
        offsetX = maxOffsetX
    }

    /**
     * Скрывает контент свайп-эдитора относительно текущей позиции изнутри корутины.
     */
    suspend fun animateDismiss() {
        animateDrag(0f)
    }

    /**
     * Скрывает контент свайп-эдитора относительно текущей позиции.
     */
    fun dismiss() {
        offsetX = 0f
    }

    /**
     * Обрабатывает события перетаскивания.
     *
     * @param delta изменение смещения
     */
    internal fun consumeDelta(delta: Float) {
        val newOffset = offsetX + delta
        offsetX = if (isLeftToRight) {
            newOffset.coerceIn(0f, maxOffsetX)
        } else {
            // In RTL maxOffsetX is negative, so it is the lower bound; for example, max 120 gives
            // the range -120..0.
            newOffset.coerceIn(maxOffsetX, 0f)
        }
    }

    /**
     * Устанавливает размер слоя повыше.
     *
     * @param max размер
     */
    internal fun setMaxOffset(max: Float) {
        val wasRevealed = isRevealed
        maxOffsetX = if (isLeftToRight) max else -max
        // Only the first call places the offset from the initial state. Later size changes keep a
        // revealed item open at the new maxOffsetX and leave other offsets as is.
        if (initialState.value == null) {
            offsetX = if (initialRevealed) maxOffsetX else 0f
            initialState.value = initialRevealed
        } else if (wasRevealed) {
            offsetX = maxOffsetX
        }
    }

    /**
     * Завершает обработку перетаскивания.
     *
     * Анимирует свайп-эдит в одно из максимальных значений: ноль или [maxOffsetX].
     */
    internal suspend fun updateStateOnDragStopped() {
        // Opens at half the width or more: with maxOffsetX -120, offsetX -60 opens and -59 closes.
        animateDrag(
            if (offsetX.absoluteValue >= (maxOffsetX / 2f).absoluteValue) maxOffsetX else 0f
        )
    }

    /**
     * Анимирует свайп-эдит до заданного значения [offset].
     */
    private suspend fun animateDrag(offset: Float) {
        animate(
            initialValue = offsetX,
            targetValue = offset,
            initialVelocity = 1f,
            animationSpec = tween(durationMillis = if (offset == 0f) 100 else 300)
        ) { value, _ ->
            offsetX = value
        }
    }
}
