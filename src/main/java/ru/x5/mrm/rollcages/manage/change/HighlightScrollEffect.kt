/*
 * Scrolls the product list to the product whose PLU matches the screen state's highlighted PLU,
 * then copies that PLU into local state so the highlight appears.
 */
package ru.x5.mrm.rollcages.manage.change

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class HighlightScrollEffect(
    private val screen: ChangeRcScreen,
    private val listState: LazyListState,
    private val highlightedProductPlu: MutableState<String?>,
) {

    suspend fun run() {
        val highlightedItemIndex = screen.uiState.products.indexOfFirst { product ->
            product.plu == screen.uiState.highlightedProductPlu
        }
            .takeIf { it != -1 }
            ?: return
        listState.animateScrollToItem(highlightedItemIndex)
        // The highlighted PLU is read from screen state again after the pause, so a change made
        // during the wait is the one applied.
        delay(500L)
        highlightedProductPlu.value = screen.uiState.highlightedProductPlu
    }
}
