/*
 * Builds the create-auto-order content state during composition. It subscribes to the availability
 * child and the product list child, then bundles their two content states with the bottom bar
 * component, so the screen reads everything it draws from one object.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.create

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.subscribeOnContentState as subscribeOrderAvailabilityOnContentState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.subscribeOnContentState as subscribeProductListOnContentState

@Composable
fun EditAndCreateAutoOrderComponent.subscribeOnContentState(
    lazyGridState: LazyGridState
): EditAndCreateAutoOrderContentState {
    // Because this is read through a delegate, each use reads the latest value of the subscribed
    // state.
    val availabilityContentState by orderAvailabilityComponent.subscribeOrderAvailabilityOnContentState()
    // The caller's grid state goes to the product list subscription.
    val productListContentState = productListComponent.subscribeProductListOnContentState(lazyGridState)

    // The bottom bar is passed as the component itself, not as a subscribed state.
    return EditAndCreateAutoOrderContentState(
        productListContentState = productListContentState,
        availabilityContentState = availabilityContentState,
        bottomBarComponent = bottomBarComponent
    )
}
