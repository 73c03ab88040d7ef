/*
 * Declares the MVI contract for a paged product list. Intents cover resetting, tapping a card,
 * adding, zooming and reaching the append distance. The only effect asks the UI to open a detail
 * sheet by title. State holds the paged product items and a flag for an empty result under
 * filters. The component also exposes a nested catalog filters component and inherits
 * ProductsStateHolder.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList

import ru.x5.dalnetra.aura.common.pagination.base.PagingEvent
import ru.x5.dalnetra.aura.common.pagination.base.PagingLoadState
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.catalogFilters.CatalogFiltersComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.model.ProductsStateHolder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.model.UiProductItem
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface ProductListComponent :
    MviComponent<ProductListComponent.Intent, ProductListComponent.State, ProductListComponent.Effect>,
    ProductsStateHolder {

    /**
     * Nested filters component, exposed so the screen can render filters next to this list.
     */
    val filtersComponent: CatalogFiltersComponent

    sealed interface Intent : UiIntent {
        data object ResetClick : Intent
        data class CardClick(val title: String) : Intent
        data class AddClick(val item: UiProductItem) : Intent
        data class ZoomInClick(val item: UiProductItem) : Intent
        /**
         * Posted by the content when the grid scrolls within the append distance of the last item,
         * to request the next page.
         */
        data object AppendDistanceReached : Intent
    }

    sealed interface Effect : UiEffect {
        /**
         * Carries only the product title, which the content shows in a name bottom sheet.
         */
        data class ShowDetailSheet(val title: String) : Effect
    }

    /**
     * By default the paging state starts as a refresh in Loading, so refresh placeholders show
     * before the first page arrives; isNotFoundByFilters starts false.
     */
    data class State(
        val productsPagingState: PagingUiState<UiProductItem> = PagingUiState(
            event = PagingEvent.Refresh(loadState = PagingLoadState.Loading),
        ),
        val isNotFoundByFilters: Boolean = false,
    ) : UiState
}
