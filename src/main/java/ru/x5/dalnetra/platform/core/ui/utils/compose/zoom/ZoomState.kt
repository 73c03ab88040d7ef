package ru.x5.dalnetra.platform.core.ui.utils.compose.zoom

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max

/**
 * Масштаб и сдвиг содержимого, которое увеличивают жестами ([zoomable]).
 *
 * Масштаб 1 — содержимое вписано в область целиком; сдвиг отсчитывается от центра области и
 * ограничен так, чтобы увеличенное содержимое не уезжало за её края.
 *
 * @param maxScale наибольший масштаб.
 * @param contentSize размер содержимого; [Size.Zero] — содержимое занимает всю область.
 */
@Stable
class ZoomState(
    private val maxScale: Float = DEFAULT_MAX_SCALE,
    private var contentSize: Size = Size.Zero,
) {
    init {
        require(maxScale >= 1f) { "maxScale must be at least 1.0." }
    }

    private val _scale = Animatable(1f).apply { updateBounds(MIN_SCALE, maxScale) }
    private val _offsetX = Animatable(0f)
    private val _offsetY = Animatable(0f)

    /** Текущий масштаб. */
    val scale: Float get() = _scale.value

    /** Сдвиг по горизонтали, px. */
    val offsetX: Float get() = _offsetX.value

    /** Сдвиг по вертикали, px. */
    val offsetY: Float get() = _offsetY.value

    private var layoutSize = Size.Zero
    private var fitContentSize = Size.Zero
    private val velocityTracker = VelocityTracker()

    /** Размер области, в которой показывается содержимое. */
    fun setLayoutSize(size: Size) {
        layoutSize = size
        updateFitContentSize()
    }

    /** Размер самого содержимого (например, картинки), чтобы знать его вписанный размер. */
    fun setContentSize(size: Size) {
        contentSize = size
        updateFitContentSize()
    }

    private fun updateFitContentSize() {
        if (layoutSize == Size.Zero) {
            fitContentSize = Size.Zero
            return
        }
        if (contentSize == Size.Zero) {
            fitContentSize = layoutSize
            return
        }
        val contentAspect = contentSize.width / contentSize.height
        val layoutAspect = layoutSize.width / layoutSize.height
        fitContentSize = if (contentAspect > layoutAspect) {
            Size(layoutSize.width, layoutSize.width / contentAspect)
        } else {
            Size(layoutSize.height * contentAspect, layoutSize.height)
        }
    }

    /** Возвращает исходный масштаб и сдвиг. */
    suspend fun reset() = coroutineScope {
        launch { _scale.snapTo(1f) }
        _offsetX.updateBounds(0f, 0f)
        launch { _offsetX.snapTo(0f) }
        _offsetY.updateBounds(0f, 0f)
        launch { _offsetY.snapTo(0f) }
    }

    /**
     * Сдвинется ли содержимое от такого жеста: при [ScrollGesturePropagation.ContentEdge] — пока
     * оно не упёрлось в край в сторону жеста, при [ScrollGesturePropagation.NotZoomed] — пока оно
     * увеличено.
     */
    internal fun willChangeOffset(pan: Offset, propagation: ScrollGesturePropagation): Boolean {
        if (propagation == ScrollGesturePropagation.NotZoomed) return scale > 1f
        val bounds = bounds(scale)
        val ratio = abs(pan.x) / abs(pan.y)
        return if (ratio > 3f) {
            // horizontal
            (pan.x < 0 && offsetX > -bounds.width) || (pan.x > 0 && offsetX < bounds.width)
        } else if (ratio < 0.33f) {
            (pan.y < 0 && offsetY > -bounds.height) || (pan.y > 0 && offsetY < bounds.height)
        } else {
            true
        }
    }

    /** Половина того, на сколько содержимое при масштабе [scale] больше области. */
    private fun bounds(scale: Float) = Size(
        max(fitContentSize.width * scale - layoutSize.width, 0f) / 2f,
        max(fitContentSize.height * scale - layoutSize.height, 0f) / 2f,
    )

    /**
     * Применяет шаг жеста: сдвиг [pan] и увеличение [zoom] вокруг точки [position] (в координатах
     * области).
     */
    internal suspend fun applyGesture(pan: Offset, zoom: Float, position: Offset, timeMillis: Long) = coroutineScope {
        val size = fitContentSize * scale
        val newScale = (scale * zoom).coerceIn(MIN_SCALE, maxScale)
        val newSize = fitContentSize * newScale
        val deltaWidth = newSize.width - size.width
        val deltaHeight = newSize.height - size.height

        // The point under the fingers stays put while the scale changes.
        val xInContent = position.x - offsetX + (size.width - layoutSize.width) * 0.5f
        val yInContent = position.y - offsetY + (size.height - layoutSize.height) * 0.5f
        val deltaX = if (size.width > 0f) deltaWidth * 0.5f - deltaWidth * xInContent / size.width else 0f
        val deltaY = if (size.height > 0f) deltaHeight * 0.5f - deltaHeight * yInContent / size.height else 0f

        val bounds = bounds(newScale)
        _offsetX.updateBounds(-bounds.width, bounds.width)
        _offsetY.updateBounds(-bounds.height, bounds.height)
        launch { _scale.snapTo(newScale) }
        launch { _offsetX.snapTo(offsetX + pan.x + deltaX) }
        launch { _offsetY.snapTo(offsetY + pan.y + deltaY) }

        velocityTracker.addPosition(timeMillis, position)
        // A pinch leaves no fling behind.
        if (zoom != 1f) velocityTracker.resetTracking()
    }

    /** Достраивает жест после отпускания: возвращает масштаб не меньше 1 и докручивает сдвиг. */
    internal suspend fun endGesture() = coroutineScope {
        val velocity = velocityTracker.calculateVelocity()
        if (scale < 1f) {
            launch { _scale.animateTo(1f) }
            launch { _offsetX.animateTo(0f) }
            launch { _offsetY.animateTo(0f) }
        } else {
            launch { _offsetX.animateDecay(velocity.x, exponentialDecay()) }
            launch { _offsetY.animateDecay(velocity.y, exponentialDecay()) }
        }
        velocityTracker.resetTracking()
    }

    /**
     * Плавно меняет масштаб на [targetScale] так, чтобы точка [position] (в координатах области)
     * осталась на месте.
     */
    suspend fun changeScale(
        targetScale: Float,
        position: Offset,
        animationSpec: AnimationSpec<Float> = spring(),
    ) = coroutineScope {
        val newScale = targetScale.coerceIn(1f, maxScale)
        val newSize = fitContentSize * newScale
        val bounds = bounds(newScale)
        val size = fitContentSize * scale
        val xInContent = position.x - offsetX + (size.width - layoutSize.width) * 0.5f
        val yInContent = position.y - offsetY + (size.height - layoutSize.height) * 0.5f
        val ratioX = if (size.width > 0f) xInContent / size.width else 0.5f
        val ratioY = if (size.height > 0f) yInContent / size.height else 0.5f
        val targetOffsetX = (newSize.width - layoutSize.width) * 0.5f - ratioX * newSize.width + position.x
        val targetOffsetY = (newSize.height - layoutSize.height) * 0.5f - ratioY * newSize.height + position.y

        _offsetX.updateBounds(-bounds.width, bounds.width)
        _offsetY.updateBounds(-bounds.height, bounds.height)
        launch { _scale.animateTo(newScale, animationSpec) }
        launch { _offsetX.animateTo(targetOffsetX.coerceIn(-bounds.width, bounds.width), animationSpec) }
        launch { _offsetY.animateTo(targetOffsetY.coerceIn(-bounds.height, bounds.height), animationSpec) }
    }

    /** Увеличивает до [zoomScale] вокруг [position], а увеличенное — возвращает к масштабу 1. */
    suspend fun toggleScale(zoomScale: Float, position: Offset, animationSpec: AnimationSpec<Float> = spring()) {
        val newScale = if (scale == 1f) zoomScale else 1f
        changeScale(newScale, position, animationSpec)
    }

    private operator fun Size.times(factor: Float) = Size(width * factor, height * factor)

    private companion object {
        const val DEFAULT_MAX_SCALE = 5f
        const val MIN_SCALE = 0.9f
    }
}

/**
 * [ZoomState], сохранённый в композиции.
 */
@Composable
fun rememberZoomState(
    maxScale: Float = 5f,
    contentSize: Size = Size.Zero,
): ZoomState = remember(maxScale) { ZoomState(maxScale, contentSize) }
