/*
 * Renders the task screen body as one lazy list: a task description block, two zero-height
 * spacers, a sticky row of filter chips, an empty-state slot and one highlightable card per
 * product. Item positions are fixed, so the constants 3 and 4 point at the filters and the empty
 * state, and products start at index 5. The view model drives scrolling through
 * uiState.productsListAction; an effect runs the requested scroll, marks a product for
 * highlighting and posts an event back to reset or repeat the action. Taps on chips, the
 * empty-state button and card controls go to the view model as events, and the screen recomposes
 * from the state it returns.
 */
package ru.x5.mrm.top.v2.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.composeUiComponents.chip.AppChip
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.highlight.Highlight
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.text.HtmlText
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.resources.R
import ru.x5.mrm.top.v2.ui.model.ProductsListAction
import ru.x5.mrm.top.v2.ui.model.TopTaskProductFilters
import ru.x5.mrm.top.v2.ui.model.TopTaskUIEvent
import ru.x5.mrm.top.v2.ui.model.TopTaskUIState

/**
 * Item keys for the fixed list entries; product keys use CONTENT_PRODUCT_PREFIX so they cannot
 * collide with these.
 */
private const val CONTENT_PRODUCTS_HEADER_OFFSET_KEY = "PRODUCTS_HEADER_OFFSET"
private const val CONTENT_PRODUCTS_HEADER_KEY = "PRODUCTS_HEADER"
private const val CONTENT_GENERAL_KEY = "GENERAL_INFO"
private const val CONTENT_PRODUCTS_FILTERS_KEY = "PRODUCTS_FILTERS"
private const val CONTENT_PRODUCTS_EMPTY_STATE_KEY = "PRODUCTS_EMPTY_STATE"
private const val CONTENT_PRODUCT_PREFIX = "PRODUCT_"

/**
 * Positions in the LazyColumn below: general info 0, two spacers 1 and 2, filters 3, empty state
 * 4. Adding or removing a fixed item above the products means updating these.
 */
private const val CONTENT_PRODUCTS_FILTERS_INDEX = 3
private const val CONTENT_PRODUCTS_EMPTY_STATE_INDEX = 4

/**
 * Milliseconds waited after a scroll before highlighting, and after highlighting before re-posting
 * an update action.
 */
private const val DELAY_HIGHLIGHT = 300L
private const val DELAY_BEFORE_UPDATE = 500L

/**
 * In dp, turned into a negative pixel offset so a scrolled-to product lands this far below the
 * viewport top, where the sticky filter row is drawn.
 */
private const val PRODUCT_SCROLL_OFFSET = 64

@Composable
fun TopTaskContent(
    uiState: TopTaskUIState,
    viewModel: BaseScreenViewModelInterface<TopTaskUIEvent, TopTaskUIState>
) {
    // Nothing is drawn while the state is still default; the list and chip-row scroll states are
    // only created once real data has arrived.
    if (uiState.isDefaultState()) return
    val listState = rememberLazyListState()
    val scrollState = rememberScrollState()

    //show divider under product filters if filters goes under start content screen
    val isDividerProductsShows by remember {
        derivedStateOf {
            // True once the first visible item is the filters row or later, i.e. the description
            // has scrolled away and the filters are stuck to the top.
            if (listState.layoutInfo.totalItemsCount == 0) false
            else listState.firstVisibleItemIndex >= CONTENT_PRODUCTS_FILTERS_INDEX
        }
    }

    // Pixel height that lets the empty-state item fill the rest of the viewport; 0 means "wrap
    // content".
    val listEmptyStateHeight by remember {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            if (layoutInfo.totalItemsCount == 0) {
                0
            } else {
                val list = layoutInfo.visibleItemsInfo
                // Only the last visible item matters: the empty state can only stretch when it is
                // at the bottom of what is shown.
                val lastKey = list.last().key
                if (lastKey == CONTENT_PRODUCTS_EMPTY_STATE_KEY) {
                    val screenHeight = layoutInfo.viewportSize.height
                    val itemDefinedHeight = list.last()
                    // Example: viewport 2000 px, item offset 800 px, size 300 px gives 1200 px;
                    // with offset 1900 px the result 100 is below 300, so 300 is kept.
                    val calculatedHeight = screenHeight - itemDefinedHeight.offset
                    if (calculatedHeight > itemDefinedHeight.size) {
                        calculatedHeight
                    } else {
                        itemDefinedHeight.size
                    }
                } else {
                    0
                }
            }
        }
    }

    // Id of the product to highlight; set by the scroll effect and cleared by the card's Highlight
    // when its animation ends.
    var productId by remember { mutableStateOf<String?>(null) }

    val density = LocalDensity.current
    // Negative offset, in pixels, used with animateScrollToItem so the product ends up below the
    // sticky header instead of under it.
    val scrollOffset = with(density) { -PRODUCT_SCROLL_OFFSET.dp.toPx() }
    // Restarts whenever the action changes; each branch reports back to the view model so the
    // action does not stay pending.
    LaunchedEffect(uiState.productsListAction) {
        when (val currentAction = uiState.productsListAction) {
            ProductsListAction.None -> {}
            ProductsListAction.ScrollToProducts -> {
                listState.animateScrollToItem(CONTENT_PRODUCTS_FILTERS_INDEX)
                // Resetting to None lets the same scroll request be issued again later.
                viewModel.postEvent(TopTaskUIEvent.ProductsListActionChanged(ProductsListAction.None))
            }

            is ProductsListAction.ScrollToProductHighlight -> {
                // A product missing from the current filtered list (index -1) is not scrolled to,
                // but the action is still reset below.
                val productIndex = uiState.products.indexOfFirst {
                    it.id == currentAction.product.id
                }

                if (productIndex != -1) {
                    // products follow the empty state item in the list
                    listState.animateScrollToItem(
                        productIndex + CONTENT_PRODUCTS_EMPTY_STATE_INDEX + 1,
                        scrollOffset.toInt()
                    )
                    // Highlighting starts only after the scroll animation and this pause, so the
                    // effect is visible on screen.
                    delay(DELAY_HIGHLIGHT)
                    productId = currentAction.product.id
                }
                viewModel.postEvent(TopTaskUIEvent.ProductsListActionChanged(ProductsListAction.None))
            }

            is ProductsListAction.ScrollToProductHighlightUpdate -> {
                val productIndex = uiState.products.indexOfFirst {
                    it.id == currentAction.product.id
                }

                if (productIndex != -1) {
                    listState.animateScrollToItem(
                        productIndex + CONTENT_PRODUCTS_EMPTY_STATE_INDEX + 1,
                        scrollOffset.toInt()
                    )
                    delay(DELAY_HIGHLIGHT)
                    productId = currentAction.product.id
                }
                // Runs even when the product was not found; afterwards the same action is posted
                // back to the view model unchanged.
                delay(DELAY_BEFORE_UPDATE)
                viewModel.postEvent(TopTaskUIEvent.ProductsListActionChanged(currentAction))
            }
        }
    }

    // When the checked filter becomes ALL, the chip row scrolls back to its start; with no checked
    // filter, find gives null and nothing scrolls.
    LaunchedEffect(uiState.productFilters) {
        val selectedFilter = uiState.productFilters.find {
            it.checked
        }

        if (
            selectedFilter?.type == TopTaskProductFilters.FilterType.ALL
        ) {
            scrollState.animateScrollTo(0)
        }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        state = listState
    ) {
        // Index 0: the "needs to be done" caption and the task description, shown as HTML;
        // getOrDummy supplies the text when taskInfo or its description is null.
        item(key = CONTENT_GENERAL_KEY) {
            Column(
                modifier = Modifier.background(AppTheme.colors.surface)
            ) {
                Column(modifier = Modifier.padding(AppTheme.dimens.offset.side)) {
                    Text(
                        text = stringResource(R.string.needs_to_be_done),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.caption
                    )
                    Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp2))
                    HtmlText(uiState.taskInfo?.description.getOrDummy())
                }
                ContentDivider()
            }
        }

        // Zero-height placeholders at indexes 1 and 2; they keep the filters at index 3, which the
        // scroll and divider logic rely on.
        item(key = CONTENT_PRODUCTS_HEADER_OFFSET_KEY) {
            Spacer(modifier = Modifier.height(0.dp))
        }

        item(key = CONTENT_PRODUCTS_HEADER_KEY) {
            Spacer(modifier = Modifier.height(0.dp))
        }

        // Sticky, so the chips stay pinned at the top while products scroll beneath them.
        stickyHeader(key = CONTENT_PRODUCTS_FILTERS_KEY) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppTheme.colors.background5)
                        .horizontalScroll(scrollState)
                        .padding(AppTheme.dimens.offset.side),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                    verticalAlignment = Alignment.Top
                ) {
                    // One chip per filter, labelled with its name, two spaces and its counter;
                    // tapping posts the filter type, and the view model decides the new checked
                    // state.
                    uiState.productFilters.forEach {
                        val name = when (it.type) {
                            TopTaskProductFilters.FilterType.ALL -> R.string.all
                            TopTaskProductFilters.FilterType.SCAN -> R.string.scan
                            TopTaskProductFilters.FilterType.PUT_OUT_OF_STOCK -> R.string.put_out_of_stock
                        }
                        AppChip(
                            text = "${stringResource(name)}  ${it.counter}",
                            checked = it.checked,
                            onClick = {
                                viewModel.postEvent(TopTaskUIEvent.ProductFilterSelected(it.type))
                            }
                        )
                    }
                }

                // Divider appears only while the row is stuck over scrolled content.
                if (isDividerProductsShows) {
                    ContentDivider()
                }
            }
        }

        // Always present as index 4 so product indexes stay fixed, but it draws nothing unless
        // filters exist, the product list is empty and one filter is checked.
        item(key = CONTENT_PRODUCTS_EMPTY_STATE_KEY) {
            if (uiState.productFilters.isNotEmpty() && uiState.products.isEmpty()) {
                val currentFilter = uiState.productFilters.find { it.checked }
                currentFilter?.let { _ ->
                    val name = when (currentFilter.type) {
                        TopTaskProductFilters.FilterType.ALL -> R.string.no_products_to_work_out_complete_task

                        TopTaskProductFilters.FilterType.SCAN -> R.string.no_products_or_price_tags_to_be_scanned

                        TopTaskProductFilters.FilterType.PUT_OUT_OF_STOCK -> R.string.no_products_with_status_need_to_be_put_out_of_stock
                    }
                    // On the first pass the height is 0 and the item wraps its content; once
                    // measured as the last visible item, listEmptyStateHeight is set and it
                    // stretches to the viewport bottom.
                    val weighModifier = if (listEmptyStateHeight == 0) {
                        Modifier.wrapContentHeight()
                    } else {
                        val heightDp = with(LocalDensity.current) { listEmptyStateHeight.toDp() }
                        Modifier.height(heightDp)
                    }
                    // The "show all" button is offered only for SCAN and PUT_OUT_OF_STOCK, since
                    // ALL is already the widest filter; it selects ALL.
                    ListEmptyState(
                        text = stringResource(name),
                        modifier = Modifier
                            .fillMaxWidth()
                            .then(weighModifier),
                        icon = AppTheme.icons.x24.box,
                        iconColor = AppTheme.colors.iconAdditional,
                        buttonText = if (currentFilter.type != TopTaskProductFilters.FilterType.ALL) stringResource(
                            R.string.show_all
                        ) else null,
                        onButtonClick = {
                            viewModel.postEvent(
                                TopTaskUIEvent.ProductFilterSelected(TopTaskProductFilters.FilterType.ALL)
                            )
                        },
                    )
                }
            }
        }

        // Product ids must be unique within the list, because Compose rejects duplicate item keys;
        // stable keys also keep each card's state while the list is refiltered.
        itemsIndexed(uiState.products, key = { _, product ->
            CONTENT_PRODUCT_PREFIX + product.id
        }) { _, product ->
            Highlight(
                highlight = productId == product.id,
                onHighlightEnd = { productId = null },
            ) {
                // Each callback is an action object built from the view model and this product, so
                // the card itself holds no event logic.
                TopTaskProductCard(
                    product = product,
                    onProductPhotoClick = ProductPhotoClickAction(viewModel, product),
                    onProductNotOnShelfClick = ProductNotOnShelfClickAction(viewModel, product),
                    onProductOnShelfClick = ProductOnShelfClickAction(viewModel, product),
                    onProductPutOnShelfClick = ProductPutOnShelfClickAction(viewModel, product),
                    onProductNoProductClick = ProductNoProductClickAction(viewModel, product),
                    onProductMovementsClick = ProductMovementsClickAction(viewModel, product),
                    onProductPrintClick = ProductPrintClickAction(viewModel, product),
                )
            }
        }
    }
}
