/*
 * Renders the expiration-date product list screen for an MVI component.
 * ExpirationDateProductListContent reads the component's ui state, wraps the screen in a
 * full-screen loader and sends every user action back through postIntent. ScreenComponent picks
 * the empty, error and pull-to-refresh list layers from the State flags. ScreenContent draws a
 * paged LazyColumn with a merchant filter header, a row of action badges per item and a scanner
 * floating button. Three helpers map each ShelfLifeAction to its label and colors, and a preview
 * builds a State from sample products.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow

import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.features_expiration_dates__product_list_screen_action_write_off
import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.features_expiration_dates__product_list_screen_empty_discount
import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.features_expiration_dates__product_list_screen_empty_markdown
import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.features_expiration_dates__product_list_screen_empty_state
import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.features_expiration_dates__product_list_screen_toolbar_title

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.pagination.presentation.PagingAppendList
import ru.x5.dalnetra.aura.common.pagination.base.PagingEvent
import ru.x5.dalnetra.aura.common.pagination.base.PagingLoadState
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.badge.LegacyBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button.fab.LegacyFloatingActionButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.pullToRefresh.LegacyPullToRefreshBox
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.box
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.deliveriesCrossSmall
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.filter
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model.Product
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model.ShelfLifeAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model.ShelflifeBatch
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList.ExpirationDateProductListComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList.ExpirationDateProductListComponent.Intent.BackClick
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList.ExpirationDateProductListComponent.Intent.FilterClick
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList.ExpirationDateProductListComponent.Intent.PullToRefresh
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList.ExpirationDateProductListComponent.Intent.ScannerClick
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList.ExpirationDateProductListComponent.ProductItem
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList.ExpirationDateProductListComponent.State

/**
 * Entry point that binds the component to the screen. uiState and messageHostState are read from
 * the ScreenMviComponentContent receiver scope, so every recomposition reads the current
 * uiState.value. The loader is visible while isScreenLoading is true, and ScreenComponent is its
 * content. Intents raised anywhere below reach the component only through the postIntent lambda
 * built here.
 */
@Deprecated("")
@Composable
internal fun ExpirationDateProductListContent(component: ExpirationDateProductListComponent) = ScreenMviComponentContent(component) {
    val messageHostState = messageHostState
    // The same uiState.value is read for the loader flag and for the state handed down, so both
    // see one snapshot of the state during this composition.
    LegacyFullScreenLoader(visible = uiState.value.isScreenLoading) {
        ScreenComponent(uiState.value, { component.postIntent(it) }, messageHostState)
    }
}

/**
 * Stateless screen body: it only reads State and reports actions through onIntent. The three
 * layers below are independent ifs, not an if-else chain, so more than one can draw in the same
 * content area. For example, an empty list with no error and no loading shows the empty state and
 * also the pull-to-refresh list, because the list layer checks only isScreenLoading and
 * screenError.
 */
@Composable
internal fun ScreenComponent(
    state: State,
    onIntent: (Intent) -> Unit,
    messageHostState: AuraMessageHostState,
    modifier: Modifier = Modifier
) {
    // Remembered at this level, outside the conditional list layer, so the refresh gesture state
    // is kept across recompositions that rebuild the list content.
    val pullRefreshState = rememberPullToRefreshState()

    // The top bar's close icon sends BackClick. Snackbar-style messages posted to messageHostState
    // appear through AuraMessageHost.
    Scaffold(
        modifier = modifier,
        topBar = { TopBar { onIntent(BackClick) } },
        snackbarHost = { AuraMessageHost(messageHostState) }
    ) { paddings ->
        if (state.pagingUiState.items.isEmpty() && !state.isError && !state.isScreenLoading) HaloEmptyState(
                text = stringResource(Res.string.features_expiration_dates__product_list_screen_empty_state),
                modifier = Modifier.padding(paddings).fillMaxSize(),
                icon = HaloIcons.X24.box,
            )

        // Shown when isError is set and loading has finished. The text comes from screenError, and
        // an empty string is used when screenError is null. The button sends FilterClick with the
        // current merchant selection, so the recovery path from this state is the filter screen,
        // not a reload.
        if (state.isError && !state.isScreenLoading) {
            HaloErrorState(
                text = state.screenError?.description ?: "",
                onButtonClick = { onIntent(FilterClick(state.selectedMerchantIds)) },
                modifier = Modifier.padding(paddings).fillMaxSize(),
                icon = HaloIcons.X24.box,
                buttonContent = { Icon(imageVector = HaloIcons.X24.filter, contentDescription = null) }
            )
        }

        // The list layer depends on screenError being null, not on isError, and not on whether
        // items exist. The Scaffold paddings are applied to the refresh box itself. topPadding is
        // also passed separately as the top inset value.
        if (!state.isScreenLoading && state.screenError == null) LegacyPullToRefreshBox(
            isRefreshing = state.pullRefreshing,
            onRefresh = { onIntent(PullToRefresh) },
            modifier = Modifier.padding(paddings),
            state = pullRefreshState,
            topPadding = paddings.calculateTopPadding()
            ) {
                // Zero padding is passed because the surrounding box already applies the Scaffold
                // paddings. Passing them again would add the insets twice to the list's content
                // padding.
                ScreenContent(
                    state = state,
                    onIntent = onIntent,
                    paddingValues = PaddingValues()
                )
        }
    }
}

/**
 * Close-style navigation icon with no content description. A click invokes onBackClick, which
 * ScreenComponent turns into the BackClick intent.
 */
@Composable
private fun TopBar(onBackClick: () -> Unit) {
    HaloTopBar(
        navigationIcon = {
            HaloIconButton(onClick = onBackClick) {
                Icon(imageVector = HaloIcons.X24.deliveriesCrossSmall, contentDescription = null)
            }
        },
        title = stringResource(Res.string.features_expiration_dates__product_list_screen_toolbar_title)
    )
}

/**
 * Adds m8 spacing on every side on top of the given paddings, resolving start and end for the
 * current layout direction. With the zero PaddingValues passed from ScreenComponent, each side
 * ends up as exactly m8. The floating button box is drawn after the list in the same parent, so it
 * is layered above the list.
 */
@Composable
private fun ScreenContent(
    state: State,
    onIntent: (Intent) -> Unit,
    paddingValues: PaddingValues
) {
    // One LazyListState is handed to both PagingAppendList and the LazyColumn. This way the paging
    // wrapper observes the same scroll position that the column actually uses when it decides to
    // append.
    val listState = rememberLazyListState()
    val layoutDirection = LocalLayoutDirection.current
    val contentPadding = PaddingValues(
        start = paddingValues.calculateStartPadding(layoutDirection) + HaloTheme.spacings.m8,
        top = paddingValues.calculateTopPadding() + HaloTheme.spacings.m8,
        end = paddingValues.calculateEndPadding(layoutDirection) + HaloTheme.spacings.m8,
        bottom = paddingValues.calculateBottomPadding() + HaloTheme.spacings.m8
    )
    // PagingAppendList drives loading of further pages. Its onAppend sends LoadMore, and its
    // content lambda receives the current items to display; the first lambda parameter is ignored.
    PagingAppendList(
        pagingUiState = state.pagingUiState,
        lazyListState = listState,
        onAppend = { onIntent(Intent.LoadMore) },
    ) { _, items ->
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        ) {
            // The filter button is the first list item, not a fixed header, so it scrolls away
            // together with the products.
            item {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    // Clicking sends FilterClick with the whole selectedMerchantIds list,
                    // including unselected entries, so the receiver gets every merchant and its
                    // isSelected flag.
                    HaloSecondarySmallButton(
                        onClick = { onIntent(FilterClick(state.selectedMerchantIds)) },
                        trailingContent  = {
                            // The badge is shown only when the filter narrows the merchant list
                            val selectedCount = state.selectedMerchantIds.count { it.isSelected }
                            if (selectedCount > 0 && selectedCount < state.selectedMerchantIds.size){
                                // Example: with three merchants and one selected, the badge reads
                                // "1". With none or all three selected, the condition fails and no
                                // badge is drawn.
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Counts the same selected entries as selectedCount above, so
                                    // the badge number always equals the value that passed the
                                    // range check.
                                    val count = state.selectedMerchantIds.count { it.isSelected }
                                    LegacyBadge(
                                        text = AnnotatedString(count.toString()),
                                        containerColor = HaloTheme.colors.primary
                                    )
                                }
                            }
                        },
                        content = { Text("Закупщик", maxLines = 1, overflow = TextOverflow.Ellipsis) },
                        leadingContent = { Icon(imageVector = HaloIcons.X24.filter, contentDescription = null) }
                    )
                }
            }

            // The key must be unique among all rows, or LazyColumn throws. Adding the hash code
            // keeps two entries with the same plu apart when their contents differ. It also means
            // any content change produces a new key, so that row is recreated rather than updated
            // in place.
            // The paging list's trailing placeholder row is null.
            items<ProductItem?>(
                items = items,
                key = { "${it?.product?.plu}_${it?.hashCode()}" }
            ) { item ->
                Row(horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)) {
                    // One badge is drawn for each batch whose action is non-null, in batch order.
                    // A product with two DISCOUNT batches therefore shows two identical badges. A
                    // null item, null product or null batch list leaves the Row empty. The row
                    // shows only these badges.
                    item?.product?.shelflifeBatch?.mapNotNull { it.action }?.forEach { action ->
                        LegacyBadge(
                            text = AnnotatedString(stringResource(toActionName(action))),
                            containerColor = toActionBackground(action),
                            contentColor = toActionTextColor(action)
                        )
                    }
                }
            }
        }
    }

    // Fills the area and anchors the scanner button at the bottom-end corner, inset by m8 from the
    // right and bottom edges. A click sends ScannerClick.
    Box(
        Modifier.padding(paddingValues).fillMaxSize(),
        contentAlignment = Alignment.BottomEnd
    ) {
        LegacyFloatingActionButton(
            HaloIcons.X24.scannerBarcodeRay,
            onClick = { onIntent(ScannerClick) },
            modifier = Modifier
                .padding(end = HaloTheme.spacings.m8, bottom = HaloTheme.spacings.m8),
        )
    }
}

/**
 * Returns a resource id rather than text, so it needs no composable context; the caller resolves
 * it with stringResource. The when is an exhaustive expression over the enum, so a new
 * ShelfLifeAction value stops compilation here and in both color helpers until it is mapped.
 */
private fun toActionName(action: ShelfLifeAction): StringResource = when (action) {
    ShelfLifeAction.DISCOUNT -> Res.string.features_expiration_dates__product_list_screen_empty_discount
    ShelfLifeAction.WRITE_OFF -> Res.string.features_expiration_dates__product_list_screen_action_write_off
    ShelfLifeAction.MARKDOWN -> Res.string.features_expiration_dates__product_list_screen_empty_markdown
}

/**
 * Badge background for each action, always taken from the lowest tone of that action's ext
 * palette: color3 for write-off, color5 for discount, color4 for markdown.
 */
@Composable
private fun toActionBackground(action: ShelfLifeAction): Color = when (action) {
    ShelfLifeAction.WRITE_OFF -> HaloTheme.colors.ext.color3Lowest
    ShelfLifeAction.DISCOUNT -> HaloTheme.colors.ext.color5Lowest
    ShelfLifeAction.MARKDOWN -> HaloTheme.colors.ext.color4Lowest
}

/**
 * Badge text color from the same palette as the background. Write-off and markdown use the Highest
 * tone, while discount uses High.
 */
@Composable
private fun toActionTextColor(action: ShelfLifeAction): Color = when (action) {
    ShelfLifeAction.WRITE_OFF -> HaloTheme.colors.ext.color3Highest
    ShelfLifeAction.DISCOUNT -> HaloTheme.colors.ext.color5High
    ShelfLifeAction.MARKDOWN -> HaloTheme.colors.ext.color4Highest
}

/**
 * Preview state chosen so that only the list layer draws. Loading is off and screenError is null,
 * so the list shows. The items are non-empty, so the empty state stays hidden. The empty merchant
 * list means the filter badge is never shown. The paging event is a successful Refresh, and each
 * sample product carries one batch, so each row shows a single badge.
 */
@Composable
private fun ProductListScreenPreview() = HaloTheme {
    ScreenComponent(
        state = State(
            pagingUiState = PagingUiState(PagingEvent.Refresh(PagingLoadState.Success(false, false)), productList),
            isScreenLoading = false,
            screenError = null,
            pullRefreshing = false,
            selectedMerchantIds = emptyList()
        ),
        onIntent = {},
        messageHostState = AuraMessageHostState(),
        modifier = Modifier.fillMaxSize()
    )
}

// Sample products for the preview
private val productList: SnapshotStateList<ProductItem> =
    mutableStateListOf(
        ProductItem(
            product = Product(
                plu = "1860",
                name = "БР-ЛИТ.Масло сл/сл.в/с82,5% 180г",
                markFlag = true,
                merchandiseGroupId = "FD0803002",
                merchandiseGroupName = "Напитки сл. безалк.",
                regularPrice = 149.99,
                sellingPrice = 120.12,
                shelflifeBatch = listOf(
                    ShelflifeBatch(
                        action = ShelfLifeAction.DISCOUNT,
                        quantity = 10.0,
                        shelfLifeDateTime = ""
                    ),
                ),
                stock = 15.0,
                productUnit = ProductUnit.ST,
                productPhoto = null,
            ),
        ),
        ProductItem(
            product = Product(
                plu = "1863",
                name = "Coca-Cola",
                markFlag = false,
                merchandiseGroupId = "FD0803002",
                merchandiseGroupName = "Напитки сл. безалк.",
                regularPrice = 1444.99,
                sellingPrice = 1000.00,
                shelflifeBatch = listOf(
                    ShelflifeBatch(
                        action = ShelfLifeAction.WRITE_OFF,
                        quantity = 5.0,
                        shelfLifeDateTime = ""
                    )
                ),
                stock = 15.0,
                productUnit = ProductUnit.ST,
                productPhoto = null,
            ),
        ),
        ProductItem(
            product = Product(
                plu = "1862",
                name = "Pepsi",
                markFlag = true,
                merchandiseGroupId = "FD0803002",
                merchandiseGroupName = "Напитки сл. безалк.",
                regularPrice = 1444.99,
                sellingPrice = 1000.00,
                shelflifeBatch = listOf(
                    ShelflifeBatch(
                        action = ShelfLifeAction.MARKDOWN,
                        quantity = 5.0,
                        shelfLifeDateTime = "null"
                    ),
                ),
                stock = 15.0,
                productUnit = ProductUnit.ST,
                productPhoto = null,
            ),
        ),
    )
