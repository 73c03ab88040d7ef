/*
 * Draws the filter screen. The component extension subscribes to an optional product-name slot and
 * draws its child. It then hands the current state, the message host and intent posting to a
 * stateless composable, which picks the page to show from the UI state.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.filter.content.DSFilterMainContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.filter.content.DSFilterSuppliersListContent

@Composable
fun DSFilterComponent.Content(modifier: Modifier = Modifier) {
    ScreenMviComponentContent(this) {
        // If the slot is null or has no active child, the safe-call chain draws nothing; otherwise
        // the child's content is drawn ahead of the filter page.
        productNameSlot?.subscribeAsState()?.value?.child?.instance?.Content()

        DSFilterContent(
            state = uiState.value,
            messageHostState = messageHostState,
            onIntent = ::postIntent,
            modifier = modifier,
        )
    }
}

@Composable
fun DSFilterContent(
    state: DSFilterComponent.State,
    messageHostState: AuraMessageHostState,
    onIntent: (DSFilterComponent.Intent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The when covers both UI states, and only the supplier list page receives the search query.
    when(val uiState = state.uiState) {
        is DSFilterUIState.MainPage -> DSFilterMainContent(
            state = uiState,
            onIntent = onIntent,
            modifier = modifier
        )
        is DSFilterUIState.SuppliersList -> DSFilterSuppliersListContent(
            state = uiState,
            searchQuery = state.searchQuery,
            onIntent = onIntent,
            modifier = modifier
        )
    }
}
