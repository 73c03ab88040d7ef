/*
 * Draws the local inventory edit screen for an InventoryLocalEditComponent. A full-screen loader
 * wraps a Scaffold that holds a top bar, a bottom bar, a message host and a paged product list.
 * Every user action becomes an InventoryLocalEditComponent.Intent and goes to postIntent. The
 * composables themselves hold only the scroll position and the id of the tinted product. The list
 * reads the component's paging state and asks for more items with AppendProducts, while
 * full-screen panels cover it after a failed first load or an empty result. After a successful
 * load or append, the list scrolls to the product named by highlightProductId and tints that card.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.edit

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__error_append_products_local_inventory
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__error_load_products_for_local_inventory
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__local_inventory_short
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__no_products_for_local_inventory
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__scan_product
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__send_to_local_inventory
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__try_again
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.components.InventoryLocalEditProductCard
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.UiProduct
import ru.x5.dalnetra.aura.common.pagination.presentation.PagingAppendList
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.appbar.LegacyFooterBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.icon.LegacyIconBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.adjustments
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevronBack
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.errorCrossed
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scan
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

/**
 * Prefix for the lazy list item keys; the key lambda in the list below shows how the full key is
 * built.
 */
private const val KEY_PRODUCT_PREFIX = "PRODUCT_"

/**
 * Each Scaffold slot reads uiState.value itself, so the top bar and the list follow state changes.
 * All three slots get the same postIntent reference as their intent sink.
 */
@Composable
fun InventoryLocalEditComponent.Content(modifier: Modifier = Modifier) {
    ScreenMviComponentContent {
        // The isLoading flag of the current state drives the loader, and the whole Scaffold is
        // passed to it as content.
        LegacyFullScreenLoader(
            visible = uiState.value.isLoading,
        ) {
            // The modifier given by the caller applies only to the Scaffold, while the inner list
            // gets its own fillMaxSize modifier.
            Scaffold(
                modifier = modifier,
                topBar = { TopBar(state = uiState.value, onIntent = this@Content::postIntent) },
                bottomBar = { BottomBar(onIntent = this@Content::postIntent) },
                snackbarHost = { AuraMessageHost(hostState = messageHostState) },
                content = { paddingValues ->
                    Content(
                        state = uiState.value,
                        paddingValues = paddingValues,
                        modifier = Modifier.fillMaxSize(),
                        onIntent = this@Content::postIntent,
                    )
                },
            )
        }
    }
}

/**
 * The product list and two overlay panels are stacked in one Box, so later children are drawn over
 * earlier ones. The overlays paint an opaque surface background, so the list does not show through
 * them.
 */
@Composable
private fun Content(
    state: InventoryLocalEditComponent.State,
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
    onIntent: (InventoryLocalEditComponent.Intent) -> Unit,
) {
    // PagingAppendList and LazyColumn share one list state, so the append trigger and the scroll
    // to the highlighted product act on the same list.
    val listState = rememberLazyListState()
    Box(
        modifier = Modifier.fillMaxSize().padding(paddingValues),
        contentAlignment = Alignment.TopStart,
    ) {
        // This is non-null only while the last paging event was a successful refresh or append.
        // For example, with highlightProductId "A1" it is null during loading and becomes "A1"
        // after isRefreshSuccess. That change of key starts the effect below.
        val scrollToHighlightedProductId =
            state.highlightProductId.takeIf { state.pagingState.event.isRefreshSuccess || state.pagingState.event.isAppendSuccess }
        // Remembered without a key, so it survives recomposition. It is only ever set, never reset
        // to null, so the last tinted product stays tinted until another scroll succeeds.
        var highlightedProductId by remember { mutableStateOf<String?>(null) }
        // Scroll to the product once it is loaded, then mark it as highlighted
        LaunchedEffect(scrollToHighlightedProductId) {
            if (scrollToHighlightedProductId != null) {
                // The search covers only the pages loaded so far. If "A1" is not among them, the
                // index is -1, and neither the scroll nor the tint happens.
                val index = state.pagingState.items.indexOfFirst { it.id == scrollToHighlightedProductId }
                if (index != -1) {
                    listState.animateScrollToItem(index)
                    // animateScrollToItem suspends until the animation ends, so the tint appears
                    // only once the row is in view. If the effect key changes mid-scroll, the
                    // coroutine is cancelled and this line is skipped.
                    highlightedProductId = scrollToHighlightedProductId
                }
            }
        }

        // The append callback is remembered with onIntent as its key, so its identity stays stable
        // across recompositions while the intent sink is unchanged.
        PagingAppendList(
            pagingUiState = state.pagingState,
            lazyListState = listState,
            onAppend = remember(onIntent) { { onIntent(InventoryLocalEditComponent.Intent.AppendProducts) } },
        ) { event, items ->
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                contentPadding = PaddingValues(vertical = HaloTheme.spacings.m4),
            ) {
                // The key joins the position and the id, so a repeated id still gives distinct
                // keys and a null item gives a usable key. For example, index 3 with id "A1" gives
                // "PRODUCT_3_A1". A row that moves to another position gets a new key.
                itemsIndexed(
                    items = items,
                    key = { index, item -> "$KEY_PRODUCT_PREFIX${index}_${item.id}" }) { _, item ->
                    ProductItem(item, highlightedProductId, onIntent)
                }

                // After a failed append, a retry row is added after the last product, and its
                // button sends AppendProducts again.
                if (event.isAppendError) {
                    item {
                        LegacyListEmptyState(
                            text = stringResource(Res.string.features_inventory_adaptation__error_append_products_local_inventory),
                            modifier = Modifier.align(Alignment.Center),
                            textColor = HaloTheme.colors.ext.color3Highest,
                            buttonText = stringResource(Res.string.features_inventory_adaptation__try_again),
                            onButtonClick = { onIntent(InventoryLocalEditComponent.Intent.AppendProducts) },
                            backgroundColor = HaloTheme.colors.transparent,
                        )
                    }
                }
            }
        }

        // The panel for a failed first load covers the whole list. Its button sends
        // RetryLoadProducts rather than AppendProducts.
        AnimatedVisibility(
            visible = state.pagingState.event.isRefreshError,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(HaloTheme.colors.surfaceContainerLowest),
            ) {
                LegacyListEmptyState(
                    text = stringResource(Res.string.features_inventory_adaptation__error_load_products_for_local_inventory),
                    modifier = Modifier.align(Alignment.Center),
                    textColor = HaloTheme.colors.ext.color3Highest,
                    icon = HaloIcons.X24.errorCrossed,
                    iconColor = HaloTheme.colors.ext.color3Highest,
                    buttonText = stringResource(Res.string.features_inventory_adaptation__try_again),
                    onButtonClick = { onIntent(InventoryLocalEditComponent.Intent.RetryLoadProducts) },
                    backgroundColor = HaloTheme.colors.transparent,
                )
            }
        }

        // This panel shows only when a refresh has succeeded with zero items. An append error or
        // an in-progress load with an empty list does not show it. Its button starts scanning, the
        // same intent as the bottom bar's scan button.
        AnimatedVisibility(
            visible = state.pagingState.event.isRefreshSuccess && state.pagingState.items.isEmpty(),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(HaloTheme.colors.surfaceContainerLowest),
            ) {
                LegacyListEmptyState(
                    text = stringResource(Res.string.features_inventory_adaptation__no_products_for_local_inventory),
                    modifier = Modifier.align(Alignment.Center),
                    textColor = HaloTheme.colors.onSurfaceVariant,
                    buttonText = stringResource(Res.string.features_inventory_adaptation__scan_product),
                    onButtonClick = { onIntent(InventoryLocalEditComponent.Intent.ScanButtonClick) },
                    backgroundColor = HaloTheme.colors.transparent,
                )
            }
        }
    }
}

/**
 * One product row: the editable card, tinted while it is the highlighted (just scanned) product.
 * A product not allowed for inventory shows its stock field disabled; photo, delete and stock
 * edits go out as intents keyed by PLU.
 */
@Composable
private fun ProductItem(
    item: UiProduct,
    highlightedProductId: String?,
    onIntent: (InventoryLocalEditComponent.Intent) -> Unit,
) {
    InventoryLocalEditProductCard(
        modifier = if (item.id == highlightedProductId) {
            Modifier.background(HaloTheme.colors.surfaceContainerHigh)
        } else {
            Modifier
        },
        isEnabled = item.isAllowedForInventory,
        onPhotoClick = { onIntent(InventoryLocalEditComponent.Intent.ProductPhotoClick(item.plu)) },
        onDeleteClick = { onIntent(InventoryLocalEditComponent.Intent.ProductDeleteClick(item.plu)) },
        onStockChange = { onIntent(InventoryLocalEditComponent.Intent.ProductCurrentStockChanged(item.plu, it)) },
        product = item,
    )
}

/**
 * The top bar holds a back button and a filter button, and each only posts its intent.
 */
@Composable
private fun TopBar(state: InventoryLocalEditComponent.State, onIntent: (InventoryLocalEditComponent.Intent) -> Unit) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // A click on the filter button first posts FilterClick and then hides the soft keyboard. The
    // safe call skips hiding when no keyboard controller is available.
    HaloTopBar(
        title = stringResource(Res.string.features_inventory_adaptation__local_inventory_short),
        navigationIcon = {
            HaloIconButton(onClick = { onIntent(InventoryLocalEditComponent.Intent.BackClick) }) {
                Icon(imageVector = HaloIcons.X24.chevronBack, contentDescription = null)
            }
        },
        actions = {
            HaloIconButton(
                onClick = {
                    onIntent(InventoryLocalEditComponent.Intent.FilterClick)
                    keyboardController?.hide()
                },
            ) {
                // The badge state comes from isFilterActive, and the two theme colours are passed
                // by position to the badge component.
                LegacyIconBadge(
                    state.isFilterActive,
                    HaloTheme.colors.surfaceContainerHigh,
                    HaloTheme.colors.primary,
                ) {
                    Icon(imageVector = HaloIcons.X24.adjustments, contentDescription = null)
                }
            }
        },
    )
}

/**
 * The footer holds a scan icon button and a wide send button. Unlike the filter button, both hide
 * the keyboard before posting their intent.
 */
@Composable
private fun BottomBar(onIntent: (InventoryLocalEditComponent.Intent) -> Unit) {
    val keyboardController = LocalSoftwareKeyboardController.current
    LegacyFooterBar({
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The scan button sends ScanButtonClick, the same intent as the empty-list panel's
            // button.
            HaloIconButton(
                onClick = {
                    keyboardController?.hide()
                    onIntent(InventoryLocalEditComponent.Intent.ScanButtonClick)
                },
            ) {
                Icon(imageVector = HaloIcons.X24.scan, contentDescription = null)
            }

            // weight(1f) lets the send button take all the row width left after the scan button
            // and the m8 spacing.
            HaloPrimaryLargeButton(
                onClick = {
                    keyboardController?.hide()
                    onIntent(InventoryLocalEditComponent.Intent.SendButtonClick)
                },
                modifier = Modifier.weight(1f),
            ) {
                Text(text = stringResource(Res.string.features_inventory_adaptation__send_to_local_inventory))
            }
        }
    })
}
