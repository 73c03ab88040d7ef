/*
 * Declares the contract of an MVI screen component for editing a product list: the intents the UI
 * sends, the state it renders, an effect type and the routes it can request. Routes to the filter,
 * scan and confirm screens carry callbacks that those screens use to hand their results back to
 * the component. Product intents identify the product by plu.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.edit

import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.InventoryLocalConfirmScreenResult
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.InventoryLocalFilter
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.UiProduct
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.pagination.base.PagingEvent
import ru.x5.dalnetra.aura.common.pagination.base.PagingLoadState
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface InventoryLocalEditComponent : ScreenMviComponent<
    InventoryLocalEditComponent.Intent,
    InventoryLocalEditComponent.State,
    InventoryLocalEditComponent.Effect,
    InventoryLocalEditComponent.Route,
    > {

    sealed interface Route : UiRoute {
        class Gallery(val photos: List<String>, val photoIndex: Int) : Route

        /**
         * Receives the current filter and a callback for the chosen one; being a plain class, two
         * instances compare by identity.
         */
        class FilterScreen(
            val filter: InventoryLocalFilter,
            val onResult: (InventoryLocalFilter) -> Unit,
        ) : Route

        /**
         * Equality of this data class rests on the lambda reference, so two Scan routes are equal
         * only when they hold the same callback instance.
         */
        data class Scan(val onResult: (List<UiBarcode>) -> Unit) : Route

        data class ConfirmScreen(
            val onResult: (InventoryLocalConfirmScreenResult) -> Unit,
        ) : Route

        object Back : Route
    }

    /**
     * By default nothing is loading, filtered or highlighted, and paging starts as a Refresh in
     * Loading, so the first render shows the initial page load.
     */
    data class State(
        val isLoading: Boolean = false,
        val isFilterActive: Boolean = false,
        val highlightProductId: String? = null,
        val pagingState: PagingUiState<UiProduct> = PagingUiState(
            PagingEvent.Refresh(PagingLoadState.Loading),
        ),
    ) : UiState

    sealed interface Intent : UiIntent {
        data object RetryLoadProducts : Intent
        data object AppendProducts : Intent
        data object HighlightComplete : Intent
        data class ProductPhotoClick(val plu: String) : Intent
        data class ProductDeleteClick(val plu: String) : Intent
        /**
         * currentStock is nullable, so a stock change may carry no number.
         */
        data class ProductCurrentStockChanged(
            val plu: String,
            val currentStock: Float?,
        ) : Intent

        data object Clear : Intent

        data object ScanButtonClick : Intent
        data object BackClick : Intent
        data object FilterClick : Intent
        data object SendButtonClick : Intent

        data class ApplyFilter(val filter: InventoryLocalFilter) : Intent
    }

    /**
     * No effect subtypes are declared here.
     */
    sealed interface Effect : UiEffect
}
