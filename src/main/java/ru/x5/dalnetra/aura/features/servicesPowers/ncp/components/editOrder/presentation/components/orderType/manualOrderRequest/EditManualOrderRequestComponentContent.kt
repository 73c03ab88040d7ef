/*
 * Builds the Compose-side content state for the manual order request section. It binds the product
 * list to the grid, collects the component's state in a lifecycle-aware way, and passes both into
 * EditManualOrderRequestContentState along with a bottom bar lambda.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.manualOrderRequest

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.create.BottomBarContent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.subscribeOnContentState

private const val AVAILABILITY_BANNER_KEY = "AVAILABILITY_BANNER_KEY"

@Composable
internal fun EditManualOrderRequestComponent.subscribeOnContentState(lazyGridState: LazyGridState): EditManualOrderRequestContentState {
    val productListContentState = productListComponent.subscribeOnContentState(lazyGridState = lazyGridState)
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and
    // reading .value makes this composable recompose on each new state.
    val uiState = state.collectAsStateWithLifecycle()
    // The state passed here is a snapshot taken now, while the bottom bar lambda reads uiState
    // again each time it is composed.
    val contentState = EditManualOrderRequestContentState(
        state = uiState.value,
        productListContentState = productListContentState,
        bottomBar = {
            if (uiState.value.displayContent) {
                // When displayContent is false, the bar is not composed at all. The test tag lets
                // UI tests locate it.
                this@subscribeOnContentState.bottomBarComponent.BottomBarContent(
                    modifier = Modifier.testTag("ConsumablesCreateOrderBottomBar"),
                )
            }
        }
    )
    return contentState
}
