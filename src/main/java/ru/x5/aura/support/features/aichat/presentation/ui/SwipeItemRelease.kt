/*
 * Decides where a swiped row settles on release: fully off to the left, parked at the buttons, or
 * back at zero. Each branch animates for 200 ms and reports its SwipeState. The full branch fires
 * the callback at most once and schedules a close.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

import co.touchlab.kermit.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun swipeItemRelease(
    offsetX: Animatable<Float, AnimationVector1D>,
    onFullySwipedLeft: () -> Unit,
    scope: CoroutineScope,
    underSwipeButtonSpacingWithDensity: Float,
    onSwipeStateChange: (SwipeState) -> Unit,
    isUserInteraction: MutableState<Boolean>,
    actionWidthPx: MutableFloatState,
    screenWidth: MutableFloatState,
    contentWidthPx: MutableFloatState,
    fullSwipeFired: MutableState<Boolean>,
) {
    isUserInteraction.value = true
    // Example: buttons 100 px wide give a 150 px threshold, so a release at -160 is full, -60 is
    // partial (past -50) and -40 closes.
    val fullThreshold = actionWidthPx.floatValue * 1.5f

    Logger.e { "PAGING_LIST: Ширина: ${screenWidth.floatValue}/ " +
            "Свдинул: ${offsetX.value}/" +
            "Отсечка: -$fullThreshold/Ширина кнопок: ${actionWidthPx.floatValue}"}

    val releaseOffset = offsetX.value
    if (releaseOffset <= -fullThreshold) {
        offsetX.animateTo(-contentWidthPx.floatValue, animationSpec = tween(200))
    } else if (offsetX.value <= -actionWidthPx.floatValue / 2f) {
        offsetX.animateTo(-actionWidthPx.floatValue - underSwipeButtonSpacingWithDensity, animationSpec = tween(200))
        // Clearing the flag here and on close lets a later full swipe fire the callback again.
        fullSwipeFired.value = false
        onSwipeStateChange(SwipeState.PARTIAL)
        return
    } else {
        offsetX.animateTo(0f, animationSpec = tween(200))
        fullSwipeFired.value = false
        onSwipeStateChange(SwipeState.CLOSED)
        return
    }
    // Skipped when an earlier release already fired or the content width is zero, yet FULL is
    // still reported below.
    if (!fullSwipeFired.value &&
        contentWidthPx.isFullOffset(offsetX.value)
    ) {
        fullSwipeFired.value = true
        onFullySwipedLeft()
        // The close runs in its own coroutine, so FULL is reported without waiting and CLOSED
        // follows after the return animation.
        scope.launch {
            swipeItemClose(
                offsetX,
                onSwipeStateChange = onSwipeStateChange,
            )
        }
    }

    // Состояние - открыт полностью
    onSwipeStateChange(SwipeState.FULL)
}

// Whether the row sits at the full swipe, as in SwipeItem: within half a pixel of the content width.
private fun MutableFloatState.isFullOffset(value: Float): Boolean =
    floatValue > 0f && value <= -floatValue + 0.5f
