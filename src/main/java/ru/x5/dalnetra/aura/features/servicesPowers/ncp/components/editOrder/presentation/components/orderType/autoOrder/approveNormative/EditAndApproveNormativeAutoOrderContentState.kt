/*
 * Holds the children's content states for the normative approval screen and renders them: grid
 * items pass through the availability content, which wraps the product list items, and the bottom
 * bar is drawn only while availability allows content.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.approveNormative

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.approve.ApproveOrderActionComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.approve.BottomBarContent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.OrderAvailabilityContentState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.ProductListContentState

/**
 * Cannot be constructed outside this module; subscribeOnContentState builds it.
 */
public class EditAndApproveNormativeAutoOrderContentState internal constructor(
    private val productListContentState: ProductListContentState,
    private val availabilityContentState: OrderAvailabilityContentState,
    private val bottomBarComponent: ApproveOrderActionComponent
) {

    public fun content(
        lazyGridScope: LazyGridScope,
        itemsPadding: PaddingValues,
        containerColor: Color
    ) {
        // The product list items are passed as a lambda, so the availability content decides
        // whether and where they appear in the grid.
        availabilityContentState.content(lazyGridScope, itemsPadding) {
            with(productListContentState) {
                items(itemsPadding, containerColor)
            }
        }
    }

    @Composable
    public fun BottomBar(modifier: Modifier = Modifier) {
        // Without this check the approve bar would show while availability hides the order
        // content.
        if (availabilityContentState.state.displayContent) {
            bottomBarComponent.BottomBarContent(modifier)
        }
    }

}
