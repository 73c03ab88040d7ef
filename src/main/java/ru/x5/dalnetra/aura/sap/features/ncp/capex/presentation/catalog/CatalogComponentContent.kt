/*
 * Draws the catalog screen for a CatalogComponent. A Scaffold holds the top bar and the snackbar
 * host, and wraps a pull-to-refresh area whose content crossfades between empty, not-found, error
 * and product-grid layouts based on uiState. Each user action goes back to the component as an
 * intent through postIntent, and both pull-to-refresh and the error retry post UpdateClick. One
 * remembered grid state is created above the state switch and shared between the grid and the
 * product list's contentState. The grid shows the filters as a sticky header, followed by the
 * product items.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.state.StateCrossfade
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.pullToRefresh.NcpPullToRefresh
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.utils.verticalFadingGradient
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.filters.CatalogFiltersComponentContent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.productList.contentState
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.topBar.CatalogTopBarComponentContent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.ui.EditOrderEmptyState
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.ui.EditOrderErrorState
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.ui.EditOrderNotFoundState

/**
 * Used both as the grid's fixed column count and as the column count passed to the product items,
 * so the items lay out for the same number of columns the grid has.
 */
private const val CATALOG_GRID_COLUMNS_COUNT = 2

/**
 * Lazy grid keys must be unique, so no product item may use this same key for its cell.
 */
private const val FILTERS_KEY = "FILTERS_KEY"

/**
 * Needed because stickyHeader is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun CatalogComponent.Content(
    modifier: Modifier = Modifier
) = BaseScreenComponentContent(
    component = this
) {
    // Names the extension receiver explicitly so the calls below don't depend on which receiver
    // `this` resolves to inside the lambda.
    val component = this@Content
    // Remembered outside StateCrossfade, so the scroll position is kept when the state leaves
    // Content and later returns, for as long as this screen stays composed.
    val lazyGridState = rememberLazyGridState()
    // Built from the same grid state that the LazyVerticalGrid below receives, so the product list
    // works with the grid's actual scroll state.
    val productListContentState = component.productListComponent.contentState(lazyGridState)
    // Read once and used both as the Scaffold background and as the filter header's fade color, so
    // the gradient blends into the background.
    val containerColor = MaterialTheme.colorScheme.surface
    Scaffold(
        modifier = modifier,
        topBar = {
            CatalogTopBarComponentContent(component.topBarComponent)
        },
        snackbarHost = snackbar,
        containerColor = containerColor
    ) { padding ->
        NcpPullToRefresh(
            modifier = Modifier
                .padding(paddingValues = padding)
                .fillMaxSize()
                .testTag("CatalogComponentContent_PullToRefresh"),
            onRefresh = { component.postIntent(CatalogComponent.Intent.UpdateClick) }
        ) {
            // Empty, NotFound and Error are matched as single values, while Content is matched by
            // type because it carries data.
            StateCrossfade(uiState.value) { state ->
                when (state) {
                    CatalogComponent.State.Empty -> {
                        EditOrderEmptyState(
                            onExitClick = { component.postIntent(CatalogComponent.Intent.ExitClick) },
                            modifier = Modifier
                                .fillMaxSize()
                                .testTag("CatalogComponentContent_EmptyScreen")
                        )
                    }
                    CatalogComponent.State.NotFound -> {
                        EditOrderNotFoundState(
                            onResetClick = { component.postIntent(CatalogComponent.Intent.ResetClick) },
                            modifier = Modifier
                                .fillMaxSize()
                                .testTag("CatalogComponentContent_NotFoundScreen")
                        )
                    }
                    CatalogComponent.State.Error -> {
                        EditOrderErrorState(
                            onUpdateClick = { component.postIntent(CatalogComponent.Intent.UpdateClick) },
                            modifier = Modifier
                                .fillMaxSize()
                                .testTag("CatalogComponentContent_ErrorScreen")
                        )
                    }
                    is CatalogComponent.State.Content -> {
                        // Horizontal padding only, shared by the filter header and the product
                        // items so their edges line up.
                        val itemsPadding = PaddingValues(
                            horizontal = HaloTheme.spacings.m8,
                            vertical = 0.dp
                        )
                        // The spacing applies only between the two columns; the outer edges get
                        // their padding from itemsPadding.
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(CATALOG_GRID_COLUMNS_COUNT),
                            state = lazyGridState,
                            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
                        ) {
                            // The sticky header stays pinned to the top of the grid while the
                            // products scroll beneath it.
                            stickyHeader(key = FILTERS_KEY) {
                                // animateItem relies on the stable FILTERS_KEY to animate the
                                // header when it moves.
                                CatalogFiltersComponentContent(
                                    component = component.filterComponent,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .verticalFadingGradient(containerColor)
                                        .padding(bottom = HaloTheme.spacings.m8)
                                        .animateItem(),
                                    contentPadding = itemsPadding
                                )
                            }
                            // Opens the product list's content-state scope so its items extension
                            // can add the product cells to this grid after the header.
                            with(productListContentState) {
                                items(itemsPadding, CATALOG_GRID_COLUMNS_COUNT)
                            }
                        }
                    }
                }
            }
        }
    }
}
