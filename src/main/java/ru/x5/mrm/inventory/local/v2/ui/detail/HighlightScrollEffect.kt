/*
 * Scrolls the list to the position whose plu equals the screen's highlightPlu, waits 300 ms, then
 * writes that plu into the shared highlight state. When highlightPlu is null, it clears the state
 * instead of scrolling.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Эффект прокрутки к подсвеченной позиции
 */
private class HighlightScrollEffect(
    private val screen: LocalInventoryDocumentDetailScreen,
    private val lazyListState: LazyListState,
    private val highlightPluState: MutableState<String?>,
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        if (screen.uiState.highlightPlu != null) {
            val index = screen.uiState.positions
                .indexOfFirst { it.plu == screen.uiState.highlightPlu }

            // When no position has that plu, nothing scrolls and the highlight state keeps its old
            // value.
            if (index != -1) {
                // Позиции в списке идут со смещением на один элемент
                val scrollableItemIndex = index + 1
                lazyListState.animateScrollToItem(scrollableItemIndex)
                delay(300)
                highlightPluState.value = screen.uiState.highlightPlu
            }
        } else {
            highlightPluState.value = null
        }

    }

}
