/*
 * Renders the capex categories screen from the state of a CategoriesComponent. The Content
 * extension reads the component's current state and hands it, with the snackbar host and
 * postIntent, to a stateless screen composable. That composable stacks a top bar, pull-to-refresh
 * and a crossfade that picks between a shimmer grid, an error panel and a three-column grid of
 * categories. Every user action (back, refresh, retry, category tap) goes up as a
 * CategoriesComponent.Intent, and nothing here changes state directly. The previews pass each
 * state straight to the stateless composable.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.categories

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__capex_title
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__categories_empty
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__categories_error_title

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.StateCrossfade
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevronLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.errorX
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.pullToRefresh.NcpPullToRefresh
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.categories.model.UiCategory
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.categories.ui.CategoryItem
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.categories.ui.CategoryShimmerItem

/**
 * Column count shared by the loading grid and the content grid, so shimmer placeholders sit where
 * real tiles will appear.
 */
private const val CATEGORIES_COLUMN_COUNT = 3

/**
 * Number of placeholder tiles shown while loading; with 3 columns this gives 4 full rows of
 * shimmer.
 */
private const val CATEGORIES_SHIMMER_ITEMS = 12

/**
 * Reads uiState.value during composition, so each new state recomposes the screen. postIntent is
 * passed as a method reference, so every callback below reaches the component through one path.
 */
@Composable
fun CategoriesComponent.Content(
    modifier: Modifier = Modifier,
) {
    // Places the screen inside the shared base content for this component, which also provides the
    // snackbar passed on below.
    BaseScreenComponentContent(this) {
        CategoriesComponentContent(
            uiState = uiState.value,
            snackbar = snackbar,
            modifier = modifier,
            onIntent = this@Content::postIntent,
        )
    }
}

/**
 * Takes plain state and callbacks instead of the component, so the previews can drive it with a
 * fixed state and no-op handlers.
 */
@Composable
private fun CategoriesComponentContent(
    uiState: CategoriesComponent.State,
    snackbar: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    onIntent: (CategoriesComponent.Intent) -> Unit,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.features_sap_ncp_capex__capex_title),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(
                        onClick = { onIntent(CategoriesComponent.Intent.Back) },
                        modifier = Modifier.testTag("TopBar_BackButton"),
                    ) {
                        Icon(
                            imageVector = HaloIcons.X24.chevronLeft,
                            contentDescription = null,
                        )
                    }
                },
            )
        },
        snackbarHost = snackbar,
        containerColor = HaloTheme.colors.surface,
    ) { innerPadding ->
        NcpPullToRefresh(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            onRefresh = { onIntent(CategoriesComponent.Intent.RetryClick) },
        ) {
            // The crossfade is keyed on the whole state value, so moving from Loading to Content,
            // or from one Content to another with a different list, animates the switch.
            StateCrossfade(targetState = uiState) { state ->
                when (state) {
                    is CategoriesComponent.State.Content -> {
                        Content(
                            categories = state.categories,
                            onIntent = onIntent,
                        )
                    }
                    // Error and Loading are matched by value rather than with is, so each is a
                    // single object. Pull-to-refresh and this retry action send the same
                    // RetryClick intent.
                    CategoriesComponent.State.Error -> {
                        HaloErrorState(
                            modifier = Modifier.fillMaxSize(),
                            title = stringResource(Res.string.features_sap_ncp_capex__categories_error_title),
                            icon = HaloIcons.X24.errorX,
                            onActionClick = { onIntent(CategoriesComponent.Intent.RetryClick) },
                        )
                    }
                    // The shimmer grid used while loading has no callbacks, so no intents are sent
                    // in this state.
                    CategoriesComponent.State.Loading -> LoadingContent()
                }
            }
        }
    }
}

/**
 * Uses the same columns, padding and spacing as the real grid, so the layout does not jump when
 * the crossfade swaps in the content.
 */
@Composable
private fun LoadingContent(
    modifier: Modifier = Modifier,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(CATEGORIES_COLUMN_COUNT),
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            start = HaloTheme.spacings.m8,
            end = HaloTheme.spacings.m8,
            bottom = HaloTheme.spacings.m12,
        ),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    ) {
        // Count-based items overload. The index is ignored because every placeholder looks the
        // same.
        items(CATEGORIES_SHIMMER_ITEMS) {
            CategoryShimmerItem()
        }
    }
}

/**
 * The modifier is applied only to the grid. The empty-state panel builds its own fillMaxSize
 * modifier and does not use the one passed in.
 */
@Composable
private fun Content(
    modifier: Modifier = Modifier,
    categories: List<UiCategory>,
    onIntent: (CategoriesComponent.Intent) -> Unit,
) {
    // An empty list still arrives as the Content state, but it is shown as an error-style panel
    // with the empty message. Its action sends RetryClick, so the user can reload from here.
    if (categories.isEmpty()) {
        HaloErrorState(
            modifier = Modifier.fillMaxSize(),
            title = stringResource(Res.string.features_sap_ncp_capex__categories_empty),
            icon = HaloIcons.X24.errorX,
            onActionClick = { onIntent(CategoriesComponent.Intent.RetryClick) },
        )
    } else {
        // Grid of real category tiles, laid out with the same columns, padding and spacing as the
        // loading grid.
        LazyVerticalGrid(
            columns = GridCells.Fixed(CATEGORIES_COLUMN_COUNT),
            modifier = modifier
                .fillMaxSize(),
            contentPadding = PaddingValues(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m12,
            ),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        ) {
            // List-based items overload with no key, so tiles are tracked by position. The value
            // that CategoryItem passes to its click callback is wrapped in CategoryClick as it is.
            items(categories) { category ->
                CategoryItem(
                    item = category,
                    onClick = { onIntent(CategoriesComponent.Intent.CategoryClick(it)) },
                )
            }
        }
    }
}

/**
 * Preview of the Loading state: a 3-column shimmer grid under the top bar.
 */
@Preview
@Composable
private fun CategoriesComponentLoadingContentPreview() {
    HaloTheme {
        CategoriesComponentContent(
            uiState = CategoriesComponent.State.Loading,
            snackbar = {},
            onIntent = {},
        )
    }
}

/**
 * Preview of the Content state with two categories that have null image URLs. They fill two of the
 * three columns in the first row.
 */
@Preview
@Composable
private fun CategoriesComponentSuccessContentPreview() {
    HaloTheme {
        CategoriesComponentContent(
            uiState = CategoriesComponent.State.Content(
                categories = listOf(
                    UiCategory(
                        id = "penalties_and_forfeits",
                        title = "Штрафы/неустойки",
                        imageUrl = null,
                    ),
                    UiCategory(
                        id = "complaints_and_suggestions",
                        title = "Жалобы и предложения",
                        imageUrl = null,
                    ),
                ),
            ),
            snackbar = {},
            onIntent = {},
        )
    }
}

/**
 * Preview of the Error state, which shows the error title and a retry action.
 */
@Preview
@Composable
private fun CategoriesComponentErrorContentPreview() {
    HaloTheme {
        CategoriesComponentContent(
            uiState = CategoriesComponent.State.Error,
            snackbar = {},
            onIntent = {},
        )
    }
}
