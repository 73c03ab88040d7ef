/*
 * Collects the normative auto-order screen's render state during composition by subscribing to the
 * availability and product-list states and bundling them, together with the bottom bar component,
 * into one content-state object.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.approveNormative

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.subscribeOnContentState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.subscribeOnContentState

@Composable
public fun EditAndApproveNormativeAutoOrderComponent.subscribeOnContentState(
    lazyGridState: LazyGridState
): EditAndApproveNormativeAutoOrderContentState {
    // Delegated with by, so reading it recomposes this function when the availability state
    // changes.
    val availabilityContentState by orderAvailabilityComponent.subscribeOnContentState()
    // The caller's grid state is handed to the product list, so the list works with the same grid
    // that later renders the content.
    return EditAndApproveNormativeAutoOrderContentState(
        productListContentState = productListComponent.subscribeOnContentState(
            lazyGridState = lazyGridState
        ),
        availabilityContentState = availabilityContentState,
        bottomBarComponent = bottomBarComponent
    )
}
