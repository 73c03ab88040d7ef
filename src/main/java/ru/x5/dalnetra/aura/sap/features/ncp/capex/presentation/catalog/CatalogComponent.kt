/*
 * Declares the catalog screen contract in MVI style: the UI sends intents, observes one of four
 * states and leaves the screen through routes. The screen is split into child components for the
 * top bar, filters and product list, and each one is exposed here. Effect has no subtypes.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.filters.CatalogFiltersComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.productList.ProductListComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.topBar.CatalogTopBarComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface CatalogComponent : BaseScreenComponent<CatalogComponent.Intent, CatalogComponent.State, CatalogComponent.Effect, CatalogComponent.Route> {

    val topBarComponent: CatalogTopBarComponent

    val filterComponent: CatalogFiltersComponent

    val productListComponent: ProductListComponent

    sealed interface Intent : UiIntent {
        data object ResetClick : Intent
        data object UpdateClick : Intent
        data object ExitClick : Intent
    }

    sealed interface Route : UiRoute {
        data object Back : Route
        /**
         * Carries the item name, id and PLU needed to open a product's detail screen.
         */
        class ProductDetails(
            val itemName: String,
            val id: String,
            val plu: String,
        ) : Route

        /**
         * initialIndex selects which entry of images is shown first.
         */
        class ImageViewer(
            val title: String,
            val images: List<String>,
            val initialIndex: Int,
        ) : Route
    }

    /**
     * Error, NotFound, Empty and Content are distinct objects, so the screen is in exactly one of
     * them at a time.
     */
    sealed interface State : UiState {

        data object Error : State

        data object NotFound : State

        data object Empty : State

        data object Content : State
    }

    sealed interface Effect : UiEffect
}

private const val TOP_BAR_CHILD = "TopBar"
private const val PRODUCT_LIST_CHILD = "ProductList"
private const val PRODUCT_FILTERS_CHILD = "ProductFilters"
