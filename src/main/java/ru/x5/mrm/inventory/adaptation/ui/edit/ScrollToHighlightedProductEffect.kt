/*
 * Scrolls the list to the product with the given id and only after the scroll marks it
 * highlighted; a null id or one missing from the loaded paging items changes nothing.
 */
package ru.x5.mrm.inventory.adaptation.ui.edit

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

internal suspend fun InventoryLocalEditScreen.scrollToAndHighlightProduct(
    productId: String?,
    listState: LazyListState,
    highlightProductId: MutableState<String?>
) {
    if (productId == null) return

    val scrollPosition = uiState.pagingState.items.indexOfFirst { it.id == productId }

    if (scrollPosition != -1) {
        listState.animateScrollToItem(scrollPosition)
        highlightProductId.value = productId
    }
}
