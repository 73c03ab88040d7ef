/*
 * Draws the write-off product search screen with Compose. The component extension reads the
 * current state inside the shared base screen wrapper. It passes that state, the snackbar host and
 * the component's intent poster to a stateless content function. That function lays out a search
 * top bar, a merchandise-group chip, and either an empty state or a product list. State comes down
 * as a single State value, and every user action goes back up as an Intent through onIntent; the
 * only thing this file remembers itself is the list's scroll position.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct.components.WriteOffProductCard
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__merchandise_group
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__search_product_hint
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__search_product_not_found
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__search_product_placeholder

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeState
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloChip
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarSearchExtension
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.search
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.searchCrossed
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Prefix for the lazy list item keys built below, so that product keys share a recognisable
 * namespace.
 */
private const val PRODUCT_PREFIX = "PRODUCT_"

@Composable
fun WriteOffSearchProductComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent(this) {
        // Takes the state value for this composition pass; the layout below sees only this
        // snapshot.
        val uiState = this.uiState.value
        WriteOffSearchProductContent(
            uiState = uiState,
            snackbarHost = snackbar,
            onIntent = this@Content::postIntent,
            modifier = modifier
        )
    }
}

@Composable
fun WriteOffSearchProductContent(
    uiState: WriteOffSearchProductComponent.State,
    snackbarHost: @Composable () -> Unit,
    onIntent: (WriteOffSearchProductComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier.testTag("WriteOffSearchProductContent_Screen"),
        topBar = { TopBar(onIntent, uiState.searchQuery) },
        snackbarHost = snackbarHost,
        containerColor = HaloTheme.colors.surfaceContainerLowest,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // With countGroup above zero the chip is selected and shows a badge with the count
            // plus a close icon; at zero it shows a chevron. For example, countGroup 3 gives a
            // selected chip with badge 3 and a close icon, while 0 gives an unselected chip with a
            // chevron. Tapping the chip body always sends MerchandiseGroupChoice.
            HaloChip(
                content = {
                    Text(
                        text = stringResource(Res.string.features_write_off_v2__merchandise_group),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.labelMedium,
                    )
                    if (uiState.countGroup > 0) {
                        HaloBadge(
                            state = HaloBadgeState.Number(uiState.countGroup),
                            colors = HaloBadgeDefaults.whiteColor(),
                        )
                        // Only the close icon sends MerchandiseGroupClear, through its own
                        // clickable, and it exists only while a group count is shown.
                        Icon(
                            imageVector = HaloIcons.X24.close,
                            modifier = Modifier.clickable {
                                onIntent(WriteOffSearchProductComponent.Intent.MerchandiseGroupClear)
                            }
                        )
                    } else {
                        Icon(imageVector = HaloIcons.X24.chevron1Down)
                    }
                },
                onClick = { onIntent(WriteOffSearchProductComponent.Intent.MerchandiseGroupChoice) },
                modifier = Modifier
                    .padding(bottom = HaloTheme.spacings.m8)
                    .testTag("WriteOffSearchProductContent_MerchandiseGroupButton"),
                selected = uiState.countGroup > 0,
            )
            // The body has three cases. No products and no query shows the search hint. No
            // products with a query shows the not-found message. Any products shows the list.
            if (uiState.products.isEmpty()) {
                // Null and "" both count as no query, but a query of only spaces counts as a query
                // and leads to the not-found message.
                if (uiState.searchQuery.isNullOrEmpty()) {
                    // imePadding keeps the empty-state message above the on-screen keyboard while
                    // the user types.
                    HaloEmptyState(
                        icon = HaloIcons.X24.search,
                        modifier = Modifier
                            .fillMaxSize()
                            .imePadding()
                            .testTag("WriteOffSearchProductContent_EmptyState"),
                    ) {
                        Text(
                            text = stringResource(Res.string.features_write_off_v2__search_product_hint),
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.labelMedium,
                        )
                    }
                } else {
                    // Reached when a query is set but the product list is empty, so it shows the
                    // crossed-out search icon and the not-found text.
                    HaloEmptyState(
                        icon = HaloIcons.X24.searchCrossed,
                        modifier = Modifier
                            .fillMaxSize()
                            .imePadding()
                            .testTag("WriteOffSearchProductContent_EmptyState"),
                    ) {
                        Text(
                            text = stringResource(Res.string.features_write_off_v2__search_product_not_found),
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.labelMedium,
                        )
                    }
                }
            } else {
                // The scroll state is remembered only while this branch is composed. If the list
                // empties and fills again, scrolling starts from the top.
                val listState = rememberLazyListState()
                // The same loading flag goes to every card, so all cards switch their loading
                // appearance together.
                val isLoading = uiState.isLoading
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag("WriteOffSearchProductContent_ProductsList"),
                    state = listState,
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
                ) {
                    // Each key is the prefix and the plu, then an underscore and the index, so two
                    // rows with the same plu still get distinct keys; LazyColumn requires keys to be unique.
                    // For example, plu "123" at index 0 gives "PRODUCT_123_0".
                    itemsIndexed(
                        uiState.products,
                        { index, product ->
                            "$PRODUCT_PREFIX${product.plu}_$index"
                        }) { index, product ->
                        WriteOffProductCard(
                            product = product,
                            productIndex = index,
                            onIntent = onIntent,
                            loading = isLoading,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The title is blank and the search extension is always shown, so the bar works as the search
 * field. A null query is displayed as empty text.
 */
@Composable
private fun TopBar(
    onIntent: (WriteOffSearchProductComponent.Intent) -> Unit,
    searchQuery: String?,
    modifier: Modifier = Modifier,
) {
    HaloTopBar(
        title = "",
        modifier = modifier.testTag("WriteOffSearchProductContent_TopBar"),
        showExtension = true,
        extension = {
            HaloTopBarSearchExtension(
                input = searchQuery.orEmpty(),
                onInputChange = { onIntent(WriteOffSearchProductComponent.Intent.Search(it)) },
                onClose = { onIntent(WriteOffSearchProductComponent.Intent.SearchClose) },
                modifier = Modifier.testTag("WriteOffSearchProductContent_SearchField"),
                placeholder = {
                    Text(text = stringResource(Res.string.features_write_off_v2__search_product_placeholder))
                },
            )
        },
    )
}

@Composable
private fun WriteOffSearchProductContentPreviewEmpty() {
    HaloThemeLightBackgroundFlowColumnPreview {
    }
}

@Composable
private fun WriteOffSearchProductContentPreview() {
    HaloThemeLightBackgroundFlowColumnPreview {
    }
}
