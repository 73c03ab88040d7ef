/*
 * Builds the Compose-side content state for the manual order section from its two children: the
 * product list is bound to the caller's grid state, and the bottom bar is deferred into a lambda.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.manualOrder

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.create.BottomBarContent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.subscribeOnContentState

@Composable
internal fun EditManualOrderComponent.subscribeOnContentState(lazyGridState: LazyGridState): EditManualOrderContentState {
    // None of this component's own state is collected here because its State holds nothing; only
    // the product list child is subscribed.
    val contentState = EditManualOrderContentState(
        productListContentState = productListComponent.subscribeOnContentState(lazyGridState),
        bottomBar = {
            bottomBarComponent.BottomBarContent()
        }
    )
    return contentState
}
