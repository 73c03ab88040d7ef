/*
 * Lays out the create-auto-order screen from its children's content states. The availability state
 * controls both parts of the screen. It decides whether the bottom bar appears, and it wraps the
 * grid content, which gets the product list items as its inner block.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.create

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.create.BottomBarContent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.create.CreateOrderActionComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.OrderAvailabilityContentState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.ProductListContentState

class EditAndCreateAutoOrderContentState(
    private val productListContentState: ProductListContentState,
    private val availabilityContentState: OrderAvailabilityContentState,
    private val bottomBarComponent: CreateOrderActionComponent,
) {
    @Composable
    fun BottomBar(modifier: Modifier = Modifier) {
        // When displayContent is false, this call emits nothing, so no bar takes up space.
        if (availabilityContentState.state.displayContent) bottomBarComponent.BottomBarContent(
            modifier = modifier
        )
    }

    fun content(
        lazyGridScope: LazyGridScope,
        itemsPadding: PaddingValues,
        containerColor: Color
    ) {
        // The product items are handed over as a block, and the availability content decides
        // whether and where to place them in the grid.
        availabilityContentState.content(lazyGridScope, itemsPadding) {
            // The same padding given to the availability content is passed to the product items,
            // together with the container color.
            with(productListContentState) { items(itemsPadding, containerColor) }
        }
    }
}
