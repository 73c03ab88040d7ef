/*
 * Draws the shelf-stocking placement list screen. The Content extension runs inside
 * BaseScreenComponentContent and builds back and retry callbacks that post intents to the
 * component. It lays out a Scaffold with a top bar and the snackbar host, then passes the loading
 * flag and items from uiState down. ShelfStockingPlacementListContent picks one of three views:
 * placeholder cards while loading, an empty message with a retry button, or a pull-to-refresh list
 * of PlacementItemCard rows. Retry and pull-to-refresh both post the same GetPlacementList intent,
 * so every reload goes through the component rather than the UI.
 */
package ru.x5.aura.mgk.features.shelfstocking.presentation.components.placementlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource

import brilerel.features.shelfstocking.presentation.generated.resources.Res
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_empty_data
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_placement_title

import ru.x5.aura.mgk.common.presentation.widget.PullToRefreshContainer
import ru.x5.aura.mgk.features.shelfstocking.domain.model.PlacementItem
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.placementlist.ui.PlacementItemCard
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.placementlist.ui.PlacementItemCardPlaceholder
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_retry
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Screen entry point. The caller's modifier is applied only to the Scaffold, while the inner Box
 * always fills the area inside the scaffold padding.
 */
@Composable
fun ShelfStockingPlacementListComponent.Content(
    modifier: Modifier = Modifier
) {
    BaseScreenComponentContent(this) {
        // Keyed on the component, so the same lambda instance survives recomposition and is
        // rebuilt only when a different component is shown. This keeps the top bar's parameter
        // stable.
        val onBackClick = remember(this@Content) {
            {
                postIntent(
                    ShelfStockingPlacementListComponent.Intent.BackClick
                )
            }
        }
        // Shared by the empty-state button and by pull-to-refresh. Both ask the component to fetch
        // the list again.
        val onRetry = remember(this@Content) {
            {
                postIntent(
                    ShelfStockingPlacementListComponent.Intent.GetPlacementList
                )
            }
        }
        Scaffold(
            modifier = modifier,
            topBar = {
                TopBar(
                    onBackClick = onBackClick
                )
            },
            snackbarHost = snackbar,
            containerColor = HaloTheme.colors.surfaceContainerLow
        ) { scaffoldPadding ->

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(scaffoldPadding),
                contentAlignment = Alignment.TopStart
            ) {
                // Only the loading flag and the items are passed down, so the list composables
                // stay independent of the component and can be previewed with plain values.
                ShelfStockingPlacementListContent(
                    isLoading = uiState.value.isLoading,
                    items = uiState.value.items,
                    onRetry = onRetry
                )
            }
        }
    }
}

/**
 * The title comes from the feature's string resources. The back arrow uses the auto-mirrored icon,
 * so it flips in right-to-left layouts.
 */
@Composable
private fun TopBar(
    onBackClick: () -> Unit
) {
    HaloTopBar(
        title = stringResource(Res.string.shelf_stocking_placement_title),
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick,
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        }
    )
}

/**
 * Centres a caller-supplied message and a retry button in the full available area.
 */
@Composable
private fun EmptyState(
    message: String,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {

        // The m8 spacing separates the message from the button, and both are centred horizontally.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8)
        ) {
            Text(
                text = message,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleLarge,
            )

            HaloPrimarySmallButton(
                onClick = onRetry,
            ) {
                Text(text = stringResource(resource = Res.string.shelf_stocking_retry))
            }
        }


    }
}

/**
 * Stateless body of the screen. It takes plain values, so previews can render it without a
 * component.
 */
@Composable
internal fun ShelfStockingPlacementListContent(
    isLoading: Boolean,
    items: List<PlacementItem>,
    onRetry: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Loading is checked first, so placeholders are shown even when items still holds an
        // earlier list. For example, isLoading = true with 5 items still shows the 3 placeholders.
        if (isLoading) {
            LoadingContent()
        } else if (items.isEmpty()) {
            // Reached only when not loading and the list has no items, such as after a fetch that
            // returned nothing.
            EmptyState(
                message = stringResource(Res.string.shelf_stocking_empty_data),
                onRetry = onRetry
            )
        } else {
            // isRefreshing is fixed to false, so this container keeps no spinner of its own. If
            // the reload sets isLoading, the loading branch above replaces the whole list with
            // placeholders instead.
            PullToRefreshContainer(
                onRefresh = onRetry,
                isRefreshing = false,
                state = rememberPullToRefreshState(),
                modifier = Modifier.fillMaxSize()
            ) {
                // Uses the same m4 padding and spacing as LoadingContent, so placeholders and real
                // cards line up when one replaces the other.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(HaloTheme.spacings.m4),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
                ) {
                    // Draws one card per PlacementItem, in list order.
                    items(items) { item ->
                        PlacementItemCard(
                            item = item
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shown in place of the list rather than over it, filling the same area.
 */
@Composable
private fun LoadingContent() {
    // Fixed number of placeholder rows while the list is loading
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(HaloTheme.spacings.m4),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
    ) {
        items(3) {
            PlacementItemCardPlaceholder(Modifier.fillMaxWidth())
        }
    }
}

@Composable
private fun ShelfStockingPlacementListContentPreview() {
    HaloThemeFlowColumnPreview {

    }
}

/**
 * Renders the loading branch. The items are empty but go unused, because isLoading is checked
 * first.
 */
@Composable
private fun ShelfStockingPlacementListContentLoadingPreview() {
    HaloThemeFlowColumnPreview {
        ShelfStockingPlacementListContent(
            isLoading = true,
            items = emptyList(),
            onRetry = {}
        )
    }
}

/**
 * Renders the empty-state branch with a no-op retry.
 */
@Composable
private fun ShelfStockingPlacementListContentEmptyPreview() {
    HaloThemeFlowColumnPreview {
        ShelfStockingPlacementListContent(
            isLoading = false,
            items = emptyList(),
            onRetry = {}
        )
    }
}
