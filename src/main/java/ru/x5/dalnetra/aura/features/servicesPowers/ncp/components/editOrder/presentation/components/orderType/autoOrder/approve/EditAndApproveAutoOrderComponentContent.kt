/*
 * Builds the composite content state for the edit-and-approve auto-order screen during
 * composition. It subscribes to the availability child, the product-list child and the component's
 * own state flow. It then packs these, together with the bottom bar component, into one
 * EditAndApproveAutoOrderContentState. The caller passes in the LazyGridState so that the product
 * list uses the grid state the caller owns.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.approve

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.subscribeOnContentState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.ProductListContentState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.subscribeOnContentState

private const val CATALOG_BUDGET_KEY = "AutoOrderCatalogComponentContent_CatalogBudgetComponentKey"

private const val BUDGET_EXCEED_BANNER_KEY = "AutoOrderCatalogComponentContent_BudgetExceedBannerKey"

@Composable
fun EditAndApproveAutoOrderComponent.subscribeOnContentState(
    lazyGridState: LazyGridState,
): EditAndApproveAutoOrderContentState {
    // Delegated with by, so each read of availabilityContentState reads the current value of the
    // subscribed state.
    val availabilityContentState by orderAvailabilityComponent.subscribeOnContentState()
    val productListContentState: ProductListContentState = productListComponent.subscribeOnContentState(lazyGridState)
    // Collects the flow only while the lifecycle is at least STARTED, and reading state.value
    // below makes the caller recompose when it changes.
    val state = this.state.collectAsStateWithLifecycle()
    return EditAndApproveAutoOrderContentState(
        component = this,
        state = state.value,
        availabilityContentState = availabilityContentState,
        productListContentState = productListContentState,
        bottomBarComponent = bottomBarComponent,
    )
}
