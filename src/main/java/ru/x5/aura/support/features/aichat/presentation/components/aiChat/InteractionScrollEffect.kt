/*
 * Collects drag starts from the list's interaction source and writes 0f into the shared
 * borrowed-scroll state on each one, so any offset held before the user touches the list is
 * discarded.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Побочный эффект [AiChatComponentContent]: при начале перетаскивания ленты (`DragInteraction.Start` из
 * `listState.interactionSource.interactions`) сбрасывает [borrowedScrollPx] в 0.
 */
internal class InteractionScrollEffect(
    private val listState: LazyListState,
    private val borrowedScrollPx: MutableState<Float>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // This suspends for as long as the interaction source emits, so the call does not return
        // while the list's interactions are being observed.
        DragStartFlow(listState.interactionSource.interactions)
            .collect { borrowedScrollPx.value = 0f }
    }
}
