/*
 * Lays out the task screen as one lazy list: task description, a spacer, a products title, a
 * sticky row of filter chips, an empty-state item and then one item per product. The fixed items
 * sit at indexes 0 to 4 and the scroll code depends on that order, so products start at index 5.
 * Actions from uiState.productsListAction drive scrolling and highlighting, and after each one the
 * content posts ProductsListActionChanged back through the view model. Chip clicks and the empty
 * state's button post ProductFilterSelected. States derived from the list layout decide the
 * filters divider and the empty-state height.
 */
package ru.x5.mrm.expirationDate.ui.task

import ru.x5.mrm.expirationDate.ui.product.UiExpirationDateProduct
import ru.x5.mrm.composeUiComponents.highlight.Highlight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.resources.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.composeUiComponents.chip.AppChip
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.text.HtmlText
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.expirationDate.ui.task.model.ExpirationDateTaskProductFilters
import ru.x5.mrm.expirationDate.ui.task.model.ExpirationDateTaskProductFilters.FilterType
import ru.x5.mrm.expirationDate.ui.task.model.ExpirationDateTaskUIEvent
import ru.x5.mrm.expirationDate.ui.task.model.ExpirationDateTaskUIState
import ru.x5.mrm.expirationDate.ui.task.model.ProductsListAction

private const val CONTENT_GENERAL_KEY = "GENERAL_INFO"
private const val CONTENT_PRODUCTS_HEADER_OFFSET_KEY = "PRODUCTS_HEADER_OFFSET"
private const val CONTENT_PRODUCTS_HEADER_KEY = "PRODUCTS_HEADER"
private const val CONTENT_PRODUCTS_FILTERS_KEY = "PRODUCTS_FILTERS"
private const val CONTENT_PRODUCTS_EMPTY_STATE_KEY = "PRODUCTS_EMPTY_STATE"
/**
 * Product keys get this prefix so they cannot clash with the fixed keys above: every fixed key
 * starting with PRODUCT has an S where a product key has an underscore.
 */
private const val CONTENT_PRODUCT_PREFIX = "PRODUCT_"
    /**
     * Position of the sticky filters row in the LazyColumn below, after general info, spacer and
     * header. Adding or moving items above it must change this value, because scrolling to
     * products and scrolling to a single product both rely on it.
     */
    private const val CONTENT_PRODUCTS_FILTERS_INDEX = 3
/**
 * The empty-state item comes right after the filters, so product n of uiState.products sits at
 * list index 5 + n.
 */
private const val CONTENT_PRODUCTS_EMPTY_STATE_INDEX = CONTENT_PRODUCTS_FILTERS_INDEX + 1

/**
 * Milliseconds ScrollToProductHighlightUpdate waits after highlighting before it posts its action
 * back.
 */
private const val DELAY_BEFORE_UPDATE = 1000L

/**
 * Space in dp left above a product the list scrolls to; it is applied as a negative scroll offset.
 */
private const val PRODUCT_SCROLL_OFFSET = 64
/**
 * Milliseconds between the end of the scroll and switching the highlight on.
 */
private const val DELAY_HIGHLIGHT = 300L

@Composable
internal fun ExpirationDateTaskContent(
    uiState: ExpirationDateTaskUIState,
    viewModel: BaseScreenViewModelInterface<ExpirationDateTaskUIEvent, ExpirationDateTaskUIState>
) {
    // While the state is still the default, nothing is composed, so none of the list state or
    // effects below exist yet.
    if (uiState.isDefaultState()) return

    val lazyListState = rememberLazyListState()
    val productFilterScrollState = rememberScrollState()

    // True once the filters row is the first visible item or has scrolled past it, that is, once
    // it is pinned at the top as a sticky header; only then does it get a bottom divider. Example:
    // a first visible index of 2 gives false, while 3 or 7 gives true.
    val displayProductFiltersDivider = remember {
        derivedStateOf {
            val layoutInfo = lazyListState.layoutInfo
            val totalItemsCount = layoutInfo.totalItemsCount
            // An empty list, or one not yet laid out, shows no divider.
            if (totalItemsCount == 0) return@derivedStateOf false
            val lastItemIndex = lazyListState.firstVisibleItemIndex
            lastItemIndex >= CONTENT_PRODUCTS_EMPTY_STATE_INDEX - 1
        }
    }

    // Height the empty state needs to fill the rest of the viewport, in pixels
    val emptyStateHeight = remember {
        derivedStateOf {
            val layoutInfo = lazyListState.layoutInfo
            val totalItemsCount = layoutInfo.totalItemsCount
            // Zero makes the empty state wrap its content.
            if (totalItemsCount == 0) return@derivedStateOf 0

            val viewPortHeight = layoutInfo.viewportSize.height

            // Only when the empty-state item is the last visible one does it get a height: the
            // space from its top to the viewport's bottom, but never less than its measured size.
            // Example: viewport 1000 px, item offset 600 and size 300 give 400; offset 800 gives
            // 200, so 300 is kept.
            with(lazyListState.layoutInfo.visibleItemsInfo.last()) {
                if (key == CONTENT_PRODUCTS_EMPTY_STATE_KEY) {
                    val emptyStateHeight = viewPortHeight - offset
                    if (emptyStateHeight <= size) size else emptyStateHeight
                } else {
                    0
                }
            }
        }
    }

    // Id of the product whose Highlight is on. It is set only after a scroll finishes, and this
    // file only ever replaces it with another id.
    var productHighlighted by remember { mutableStateOf<String?>(null) }

    // Negative, so animateScrollToItem leaves the product 64 dp below the list's top instead of
    // flush against it; it is converted with the current density, for example to -128 px at
    // density 2.
    val productScrollOffset = with(LocalDensity.current) {
        (-PRODUCT_SCROLL_OFFSET).dp.toPx()
    }

    val productsListChange = uiState.productsListAction
    // Restarts whenever the action changes. A newer action cancels the running coroutine, along
    // with any reset it had not yet posted.
    LaunchedEffect(productsListChange) {
        when (val productsListChangeState = uiState.productsListAction) {
            ProductsListAction.None -> Unit
            ProductsListAction.ScrollToProducts -> {
                // Brings the sticky filters row to the top, then resets the action to None so that
                // an equal action posted later changes the key and runs again.
                lazyListState.animateScrollToItem(CONTENT_PRODUCTS_FILTERS_INDEX)
                viewModel.postEvent(
                    ExpirationDateTaskUIEvent.ProductsListActionChanged(
                        ProductsListAction.None
                    )
                )
            }

            is ProductsListAction.ScrollToProductHighlight -> {
                // Position of the product in the list currently shown, or -1 when it is not there;
                // in that case nothing scrolls or highlights, but the action is still reset.
                val product = uiState.products
                    .indexOfFirst { it.id == productsListChangeState.product.id }
                if (product != -1) {
                    // Products are placed right after the empty state item
                    lazyListState.animateScrollToItem(
                        CONTENT_PRODUCTS_EMPTY_STATE_INDEX + (product + 1),
                        productScrollOffset.toInt()
                    )

                    // The highlight comes on only after the scroll has finished and a short pause
                    // has passed.
                    delay(DELAY_HIGHLIGHT)
                    productHighlighted = productsListChangeState.product.id
                }

                viewModel.postEvent(
                    ExpirationDateTaskUIEvent.ProductsListActionChanged(
                        ProductsListAction.None
                    )
                )
            }

            is ProductsListAction.ScrollToProductHighlightUpdate -> {
                // Same lookup, scroll and highlight as in the branch above.
                val product = uiState.products
                    .indexOfFirst { it.id == productsListChangeState.product.id }
                if (product != -1) {
                    lazyListState.animateScrollToItem(
                        CONTENT_PRODUCTS_EMPTY_STATE_INDEX + (product + 1),
                        productScrollOffset.toInt()
                    )

                    delay(DELAY_HIGHLIGHT)
                    productHighlighted = productsListChangeState.product.id
                }

                // Unlike the other branches, this one waits a further second and then posts the
                // action back unchanged instead of resetting it to None.
                delay(DELAY_BEFORE_UPDATE)

                viewModel.postEvent(
                    ExpirationDateTaskUIEvent.ProductsListActionChanged(
                        productsListChangeState
                    )
                )
            }
        }
    }

    val productFiltersChanges = uiState.productFilters
    LaunchedEffect(productFiltersChanges) {
        // When the filters change and ALL is the checked one, the chip row scrolls back to its
        // start; with no checked filter, nothing moves.
        val currentSelectedFilter = uiState.productFilters.firstOrNull { it.checked }
        if (currentSelectedFilter?.type == ExpirationDateTaskProductFilters.FilterType.ALL) {
            productFilterScrollState.animateScrollTo(0)
        }
    }

    // Item order here must match what the index constants assume: 0 general info, 1 spacer, 2
    // header, 3 filters, 4 empty state, 5 onwards products.
    LazyColumn(modifier = Modifier.fillMaxSize(), state = lazyListState) {
            item(CONTENT_GENERAL_KEY) {
                Column(Modifier.background(AppTheme.colors.surface)) {
                    Column(
                        modifier = Modifier.padding(AppTheme.dimens.offset.side),
                    ) {
                        Text(
                            text = stringResource(id = R.string.needs_to_be_done),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.caption
                        )

                        Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp2))

                        HtmlText(uiState.taskInfo?.description.getOrDummy())
                    }

                    ContentDivider()
                }
            }
            item(CONTENT_PRODUCTS_HEADER_OFFSET_KEY) {
                ExpirationDateTaskSpacer()
            }
            item(CONTENT_PRODUCTS_HEADER_KEY) {
                ExpirationDateTaskProductsHeader()
            }
            // Sticks to the top once the list scrolls to it. The chips scroll sideways with
            // productFilterScrollState, which the filters effect above resets.
            stickyHeader(CONTENT_PRODUCTS_FILTERS_KEY) {
                Column {
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .background(AppTheme.colors.background5)
                            .horizontalScroll(productFilterScrollState)
                            .padding(AppTheme.dimens.offset.side),
                        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                        verticalAlignment = Alignment.Top
                    ) {
                        uiState.productFilters.forEach { filter ->
                            val filterCounter = filter.counter
                            val filterResource = when (filter.type) {
                                FilterType.COMPLETED -> R.string.completed
                                FilterType.WORK_OUT -> R.string.work_out
                                FilterType.ALL -> R.string.all
                            }
                            val filterTitle = stringResource(id = filterResource)
                            // Chip text is the filter title, two spaces and its counter, so title
                            // X with counter 12 reads "X  12". A click only posts the filter type;
                            // the checked flag comes back through uiState.
                            AppChip(
                                text = "$filterTitle  $filterCounter",
                                onClick = {
                                    viewModel.postEvent(
                                        ExpirationDateTaskUIEvent.ProductFilterSelected(filter.type)
                                    )
                                },
                                checked = filter.checked,
                            )
                        }
                    }

                    if (displayProductFiltersDivider.value) {
                        ContentDivider()
                    }
                }
            }
            item(CONTENT_PRODUCTS_EMPTY_STATE_KEY) {
                // Visible only when there are filters but no products. It fades in, but vanishes
                // at once when products appear, leaving the item in place with no content.
                AnimatedVisibility(
                    visible = uiState.productFilters.isNotEmpty() && uiState.products.isEmpty(),
                    enter = fadeIn(),
                    exit = ExitTransition.None
                ) {
                    // Nothing is shown if no filter is checked. The message follows the checked
                    // filter, and the show-all button appears only when a filter other than ALL is
                    // checked.
                    uiState.productFilters.firstOrNull { it.checked }?.let { currentSelectedFilter ->
                        ListEmptyState(
                            text = stringResource(
                                id = when (currentSelectedFilter.type) {
                                    FilterType.ALL -> R.string.no_products_to_work_out_complete_task
                                    FilterType.WORK_OUT -> R.string.there_are_no_products_to_be_worked_out
                                    FilterType.COMPLETED -> R.string.no_completed_products
                                }
                            ),
                            buttonText = if (currentSelectedFilter.type == FilterType.ALL) null else stringResource(R.string.show_all),
                            onButtonClick = {
                                viewModel.postEvent(
                                    ExpirationDateTaskUIEvent.ProductFilterSelected(
                                        FilterType.ALL
                                    )
                                )
                            },
                            icon = AppTheme.icons.x24.box,
                            iconColor = AppTheme.colors.iconAdditional,
                            modifier = Modifier
                                .fillMaxWidth()
                                .then(
                                    if (emptyStateHeight.value == 0) Modifier.wrapContentHeight() else with(
                                        LocalDensity.current
                                    ) {
                                        // emptyStateHeight is in pixels, so it is converted to dp
                                        // with the current density. It stays 0, meaning wrap
                                        // content, unless this item is the last visible one.
                                        Modifier.height(emptyStateHeight.value.toDp())
                                    }
                                )
                        )
                    }
                }
            }
            // Each product id must be unique within the list, because LazyColumn rejects duplicate
            // keys.
            itemsIndexed(uiState.products, key = { _, item -> CONTENT_PRODUCT_PREFIX + item.id }) { index, item ->

                ExpirationDateTaskProductItem(
                    index = index,
                    item = item,
                    productsList = uiState.products,
                    productHighlighted = productHighlighted,
                    viewModel = viewModel,
                    uiState = uiState,
                )
            }
    }
}

/**
 * Fixed 8 dp gap between the general info and the products header.
 */
@Composable
internal fun LazyItemScope.ExpirationDateTaskSpacer() {
    Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp8))
}

@Composable
internal fun LazyItemScope.ExpirationDateTaskProductsHeader() {
    // Products title, upper-cased from its string resource.
    Text(
        modifier = Modifier.fillMaxWidth()
            .padding(AppTheme.dimens.offset.side),
        text = stringResource(R.string.products).uppercase(),
        style = AppTheme.typography.captionMedium,
        color = AppTheme.colors.textSecondary,
    )
}

/**
 * A product of the task: its card (with the divider before the next one), its background flashing
 * when the list has just scrolled to it.
 */
@Composable
internal fun LazyItemScope.ExpirationDateTaskProductItem(
    index: Int,
    item: UiExpirationDateProduct,
    productsList: List<UiExpirationDateProduct>,
    productHighlighted: String?,
    viewModel: BaseScreenViewModelInterface<ExpirationDateTaskUIEvent, ExpirationDateTaskUIState>,
    uiState: ExpirationDateTaskUIState,
) {
    // Highlighted only while productHighlighted holds this item's id.
    Highlight(highlight = productHighlighted == item.id) {
        with(HighlightedProductContent(item, viewModel, index, uiState)) { Content() }
    }
}
