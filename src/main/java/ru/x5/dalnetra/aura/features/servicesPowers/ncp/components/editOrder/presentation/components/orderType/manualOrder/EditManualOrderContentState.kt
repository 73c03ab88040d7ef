/*
 * Holds what the manual order section needs to draw: the product list's content state, which is
 * kept private and used only to add grid items, and a bottom bar composable that the caller places
 * itself.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.manualOrder

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.ProductListContentState

internal class EditManualOrderContentState(
    private val productListContentState: ProductListContentState,
    val bottomBar: @Composable () -> Unit
) {

    /**
     * This is called from inside a lazy grid builder. It adds only the product list items, with
     * the given padding and color, so bottomBar must be placed outside the grid.
     */
    fun content(
        lazyGridScope: LazyGridScope,
        itemsPadding: PaddingValues,
        containerColor: Color
    ) = with(lazyGridScope) {
        // items resolves against both the grid scope and the product list state as receivers, so
        // both with blocks are needed.
        with(productListContentState) {
            items(
                contentPadding = itemsPadding,
                containerColor = containerColor
            )
        }
    }
}
