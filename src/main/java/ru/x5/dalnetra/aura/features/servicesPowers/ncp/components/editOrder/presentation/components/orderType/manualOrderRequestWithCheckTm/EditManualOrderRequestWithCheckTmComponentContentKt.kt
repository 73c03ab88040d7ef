/*
 * Gathers this component's state and its two children's content states during composition and
 * bundles them into one content state for rendering. Each subscription is a composable call, so
 * this must run inside composition. It recomposes whenever an observed value changes.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.manualOrderRequestWithCheckTm

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.subscribeOnContentState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.subscribeOnContentState

@Composable
internal fun EditManualOrderRequestWithCheckTmComponent.subscribeOnContentState(
    lazyGridState: LazyGridState
): EditManualOrderRequestWithCheckTmContentState {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED by
    // default.
    val componentState by state.collectAsStateWithLifecycle()
    val availabilityContentState by this.orderAvailabilityComponent.subscribeOnContentState()
    // Unlike the other two values, the product list call takes the grid state and returns its
    // content state directly rather than as a delegated State.
    val productListContentState = this.productListComponent.subscribeOnContentState(lazyGridState)
    // The component itself is passed along with the three snapshots.
    return EditManualOrderRequestWithCheckTmContentState(
        state = componentState,
        productListContentState = productListContentState,
        availabilityContentState = availabilityContentState,
        component = this
    )
}
