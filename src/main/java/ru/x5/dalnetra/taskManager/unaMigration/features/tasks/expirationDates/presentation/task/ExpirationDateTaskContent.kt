/*
 * Renders the expiration-date task screen: a task scaffold with a footer of task controls, and a
 * scrolling list of the task description, a products header, pinned filter chips, an empty state
 * and the product cards. Everything shown is read from the component's uiState, and each user
 * action becomes an Intent posted back to the component. The state's productsListAction drives
 * scrolling and highlighting inside a LaunchedEffect, and the screen reports back by posting
 * ProductsListActionChanged. Scroll targets are computed from fixed list positions, so the order
 * of the leading list items must stay in step with the index constants at the end.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__all
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__complete
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__products
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__completed
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__needs_to_be_done
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__no_completed_products
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__no_products_to_work_out_complete_task
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__show_all
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__there_are_no_products_to_be_worked_out
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__work_out
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskState
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button.chip.LegacyChipButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.scaffold.BackdropValue
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.scaffold.rememberLegacyBackdropScaffoldState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.box
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scan
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.unaMigration.components.text.LegacyHtmlText
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.hightlight.LegacyHighlight
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.components.ExpirationDateProductCard
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.components.TaskFooterBar
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.scaffold.TaskScaffold
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.scaffold.rememberTaskScaffoldState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.model.ExpirationDateTaskProductFilters
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.model.ProductsListAction

/**
 * Outer screen entry point: shows a full-screen loader while state.isLoading is true and builds
 * the task scaffold and footer around the product list. All of its callbacks only post intents, so
 * all behaviour changes happen in the component.
 */
@Composable
fun ExpirationDateTaskComponent.Content(
    modifier: Modifier = Modifier,
) {
    ScreenMviComponentContent {
        val state by uiState
        LegacyFullScreenLoader(visible = state.isLoading) {
            // The backdrop starts Revealed only when the task state is COMPLETED, READY or
            // IMPOSSIBLE. Any other state starts Concealed, and so does a null taskInfo, because a
            // null state is never in that list.
            val backdropState =
                rememberLegacyBackdropScaffoldState(
                    initialValue =
                        if (
                            state.taskInfo?.state in
                                listOf(
                                    UiTaskState.COMPLETED,
                                    UiTaskState.READY,
                                    UiTaskState.IMPOSSIBLE,
                                )
                        ) {
                            BackdropValue.Revealed
                        } else {
                            BackdropValue.Concealed
                        }
                )
            // The scaffold state combines the component's message host with the backdrop state
            // created above.
            val scaffoldState = rememberTaskScaffoldState(uiMessageHostState = messageHostState, backdropScaffoldState = backdropState)
            TaskScaffold(
                taskScaffoldState = scaffoldState,
                taskInfo = state.taskInfo,
                onBackClick = { postIntent(ExpirationDateTaskComponent.Intent.BackClick) },
                onInstructionClick = if (state.taskInfo?.instruction != null) { { postIntent(ExpirationDateTaskComponent.Intent.Instruction) } } else null,
                onExecutorClick = { postIntent(ExpirationDateTaskComponent.Intent.ExecutorClick) },
                onReassignClick = { postIntent(ExpirationDateTaskComponent.Intent.ReassignClick) },
                taskFooter = {
                    TaskFooterBar(
                        taskState = state.taskInfo?.state,
                        taskPriority = state.taskInfo?.priority,
                        userRole = state.userRole,
                        collapsedRowContent = {
                            if (state.productFilters.isNotEmpty() || state.products.isNotEmpty()) {
                                // The scan button appears only when there is at least one filter
                                // or at least one product. The spacer after it keeps a gap before
                                // the rest of the collapsed footer row.
                                HaloIconButton(
                                    onClick = { postIntent(ExpirationDateTaskComponent.Intent.ScanClick) },
                                    modifier = Modifier,
                                ) {
                                    Icon(imageVector = HaloIcons.X24.scan, contentDescription = null)
                                }
                                Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
                            }
                        },
                        completeButtonText =
                            stringResource(
                                Res.string.features_task_expiration_dates__complete
                            ),
                        onStart = { postIntent(ExpirationDateTaskComponent.Intent.Start) },
                        onResume = { postIntent(ExpirationDateTaskComponent.Intent.Resume) },
                        onPause = { postIntent(ExpirationDateTaskComponent.Intent.Pause) },
                        onBringBack = { postIntent(ExpirationDateTaskComponent.Intent.BringBack) },
                        onComplete = { postIntent(ExpirationDateTaskComponent.Intent.Complete) },
                    )
                },
            ) {
                // The inner list receives a snapshot of uiState and uses postIntent as its single
                // way to send actions.
                Content(
                    state = uiState.value,
                    onIntent = ::postIntent,
                )
            }
        }
    }
}

/**
 * Builds the product list and owns the scroll state, the filter-row scroll state and the
 * highlighted product id. These drive the pinned divider, the empty-state height and the
 * scroll-to-product behaviour.
 */
@Composable
private fun Content(
    state: ExpirationDateTaskComponent.State,
    onIntent: (ExpirationDateTaskComponent.Intent) -> Unit,
) {
    // List positions follow item order: 0 general info, 1 spacer, 2 products header, 3 sticky
    // filters, 4 empty state, and products from 5. The empty-state item is always added, even when
    // nothing is shown, so product positions never move.
    val listState = rememberLazyListState()
    val filtersScrollState = rememberScrollState()

    // Shows the divider under the filter chips once the filters row has become the first visible
    // item, which is when the sticky header is pinned at the top. An empty list always gives
    // false.
    val showProductFiltersDivider by remember {
        derivedStateOf {
            if (listState.layoutInfo.totalItemsCount == 0) {
                return@derivedStateOf false
            }
            val firstInvisibleIndex = listState.firstVisibleItemIndex
            firstInvisibleIndex >= CONTENT_PRODUCTS_FILTERS_INDEX
        }
    }
    // Stretches the empty state to fill the rest of the viewport when it is the last visible item.
    // The value is the viewport height minus the item's offset, but never less than the item's own
    // size. Example: viewport 1200 px, offset 700 px and size 300 px give 500. An offset of 1000
    // gives 200, which is below 300, so 300 is used. The value is 0 when the list is empty or the
    // last visible item is something else.
    val listEmptyStateHeight by remember {
        derivedStateOf {
            if (listState.layoutInfo.totalItemsCount == 0) {
                0
            } else {
                val listViewPortSize = listState.layoutInfo.viewportSize
                val listEmptyStateItem =
                    listState.layoutInfo.visibleItemsInfo.last().takeIf {
                        it.key == CONTENT_PRODUCTS_EMPTY_STATE_KEY
                    }
                if (listEmptyStateItem == null) {
                    0
                } else {
                    val height = listViewPortSize.height - listEmptyStateItem.offset
                    if (height > listEmptyStateItem.size) {
                        height
                    } else {
                        listEmptyStateItem.size
                    }
                }
            }
        }
    }
    // Id of the product card currently highlighted. It is set after a scroll-to-product action and
    // cleared when the highlight ends.
    var highlightProductId by remember {
        mutableStateOf<String?>(null)
    }
    // Converts 64 dp to pixels and negates the result. The negative scroll offset stops the target
    // product below the top edge instead of flush with it, leaving room above the card.
    val productScrollOffset = with(LocalDensity.current) { -PRODUCT_SCROLL_OFFSET.dp.toPx() }
    // Restarts whenever productsListAction changes, which cancels any scroll or delay still
    // running for the previous action. None does nothing. ScrollToProducts and
    // ScrollToProductHighlight fall through to posting None, which resets the action so the same
    // request can arrive again later.
    LaunchedEffect(state.productsListAction) {
        when(val action = state.productsListAction) {
            is ProductsListAction.None -> return@LaunchedEffect
            is ProductsListAction.ScrollToProducts -> {
                // Index 3 is the sticky filters item, so the products section starts at the top of
                // the screen.
                listState.animateScrollToItem(CONTENT_PRODUCTS_FILTERS_INDEX)
            }
            is ProductsListAction.ScrollToProductHighlight -> {
                // A product that is missing from the current list gives -1, which becomes null. In
                // that case there is no scroll and no highlight, and the action is still reset to
                // None.
                val productIndex =
                    state.products.indexOfFirst { it.id == action.product.id }
                        .takeIf { it != -1 }
                if (productIndex != null){
                    // The list index is the product's position plus 4 plus 1. Example: the first
                    // product is at position 0 in state.products and index 5 in the list.
                    listState.animateScrollToItem(
                        index = productIndex+CONTENT_PRODUCTS_EMPTY_STATE_INDEX+1,
                        scrollOffset = productScrollOffset.toInt(),
                    )
                    // Waits 300 ms after the scroll finishes before the card's highlight starts.
                    delay(DELAY_HIGHLIGHT)
                    highlightProductId = action.product.id
                }
            }
            is ProductsListAction.ScrollToProductHighlightUpdate -> {
                // Same lookup, scroll and highlight as the branch above, followed by a hand-back
                // step.
                val productIndex =
                    state.products.indexOfFirst { it.id == action.product.id }
                        .takeIf { it != -1 }
                if (productIndex != null){
                    listState.animateScrollToItem(
                        index = productIndex+CONTENT_PRODUCTS_EMPTY_STATE_INDEX+1,
                        scrollOffset = productScrollOffset.toInt(),
                    )
                    delay(DELAY_HIGHLIGHT)
                    highlightProductId = action.product.id
                }
                // After one more second, the same action is posted back to the component instead
                // of None. The early return then skips the reset to None below.
                delay(DELAY_BEFORE_UPDATE)
                onIntent.invoke(
                    ExpirationDateTaskComponent.Intent.ProductsListActionChanged(action)
                )
                return@LaunchedEffect
            }
        }
        // Resets the action after the branches that do not return early.
        onIntent.invoke(
            ExpirationDateTaskComponent.Intent.ProductsListActionChanged(ProductsListAction.None)
        )
    }
    // Runs again whenever the filters list changes. When the checked filter is ALL, the chip row
    // scrolls back to its start. Nothing happens when no filter is checked.
    LaunchedEffect(state.productFilters) {
        state.productFilters.find { it.checked }?.let {
            if (it.type == ExpirationDateTaskProductFilters.FilterType.ALL) {
                filtersScrollState.animateScrollTo(0)
            }
        }
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
    ) {
        // Item keys are fixed strings. The empty-state height lookup finds its item by
        // CONTENT_PRODUCTS_EMPTY_STATE_KEY, so that key must not change independently.
        item(key = CONTENT_GENERAL_KEY) {
            Column(
                modifier = Modifier.background(HaloTheme.colors.surface)
            ) {
                Column(
                    modifier = Modifier.padding(HaloTheme.spacings.m8)
                ) {
                    Text(
                        text = stringResource(Res.string.features_task_expiration_dates__needs_to_be_done),
                        style = HaloTheme.typography.bodySmall,
                        color = HaloTheme.colors.onSurfaceVariant,
                    )
                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m1))
                    // Shows the task description as HTML text, or the getOrDummy result when
                    // taskInfo or its description is null.
                    LegacyHtmlText(state.taskInfo?.description.getOrDummy())
                }
                HorizontalDivider()
            }
        }
        item(
            key = CONTENT_PRODUCTS_HEADER_OFFSET_KEY,
            content = {
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m16))
            }
        )
        item(
            key = CONTENT_PRODUCTS_HEADER_KEY,
            content = {
                Text(
                    text = stringResource(Res.string.features_task_expiration_dates__products).uppercase(),
                    modifier = Modifier.fillMaxWidth().padding(HaloTheme.spacings.m8),
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.labelMedium,
                )
            }
        )
        // This item is pinned at the top while the products below it scroll, and it sits at
        // CONTENT_PRODUCTS_FILTERS_INDEX.
        stickyHeader(
            key = CONTENT_PRODUCTS_FILTERS_KEY,
        ) {
            Column {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = HaloTheme.colors.surfaceContainerLowest)
                        .horizontalScroll(filtersScrollState)
                        .padding(HaloTheme.spacings.m8),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    verticalAlignment = Alignment.Top,
                ) {
                    // One chip per filter. Its label is the localized filter name, two spaces,
                    // then the filter's counter. A chip's selected look comes only from
                    // filter.checked. A click just posts ProductFilterSelected, and the component
                    // decides the new checked state.
                    state.productFilters.forEach { filter ->
                        val text =
                            AnnotatedString(
                                stringResource(
                                    when(filter.type) {
                                        ExpirationDateTaskProductFilters.FilterType.ALL -> Res.string.features_task_expiration_dates__all
                                        ExpirationDateTaskProductFilters.FilterType.WORK_OUT -> Res.string.features_task_expiration_dates__work_out
                                        ExpirationDateTaskProductFilters.FilterType.COMPLETED -> Res.string.features_task_expiration_dates__completed
                                    }
                                ) + "  " +
                                filter.counter
                            )
                        LegacyChipButton(
                            label = text,
                            selected = filter.checked,
                            onClick = { onIntent(ExpirationDateTaskComponent.Intent.ProductFilterSelected(filter.type)) }
                        )
                    }
                }
                // Appears only once the filters row is pinned, per showProductFiltersDivider.
                if (showProductFiltersDivider) {
                    HorizontalDivider()
                }
            }
        }
        // Shown only when filters exist and the product list is empty. It fades in and disappears
        // with no exit animation.
        item(
            key = CONTENT_PRODUCTS_EMPTY_STATE_KEY,
            content = {
                AnimatedVisibility(
                    visible = state.productFilters.isNotEmpty() && state.products.isEmpty(),
                    enter = fadeIn(),
                    exit = ExitTransition.None,
                ) {
                    // Nothing is drawn when no filter is checked. The message depends on the
                    // checked filter type.
                    val selectedTab =
                        state.productFilters.find { it.checked }

                    if (selectedTab != null) {
                        val text =
                            when (selectedTab.type) {
                                ExpirationDateTaskProductFilters.FilterType.ALL -> Res.string.features_task_expiration_dates__no_products_to_work_out_complete_task
                                ExpirationDateTaskProductFilters.FilterType.WORK_OUT -> Res.string.features_task_expiration_dates__there_are_no_products_to_be_worked_out
                                ExpirationDateTaskProductFilters.FilterType.COMPLETED -> Res.string.features_task_expiration_dates__no_completed_products
                            }
                        // A height of 0 means the fill height could not be measured, so the item
                        // wraps its content. Otherwise the pixel height is converted to dp.
                        val heightMod =
                            if (listEmptyStateHeight == 0) {
                                Modifier.wrapContentHeight()
                            } else {
                                with(LocalDensity.current) {
                                    Modifier.height(listEmptyStateHeight.toDp())
                                }
                            }
                        // The show-all button appears only for a non-ALL filter. Its click selects
                        // ALL, which also scrolls the chip row back to its start through the
                        // effect above.
                        LegacyListEmptyState(
                            text = stringResource(text),
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .then(heightMod),
                            icon = HaloIcons.X24.box,
                            iconColor = HaloTheme.colors.onSurfaceVariant,
                            buttonText =
                                if (selectedTab.type != ExpirationDateTaskProductFilters.FilterType.ALL) {
                                    stringResource(Res.string.features_task_expiration_dates__show_all)
                                } else {
                                    null
                                },
                            onButtonClick = {
                                onIntent.invoke(
                                    ExpirationDateTaskComponent.Intent.ProductFilterSelected(
                                        ExpirationDateTaskProductFilters.FilterType.ALL
                                    )
                                )
                            }
                        )
                    }
                }
            }
        )
        // Product keys get a prefix so they cannot collide with the fixed section keys. The
        // highlight wraps each card and is active only for the card whose id matches
        // highlightProductId.
        itemsIndexed(
            items = state.products,
            key = { _, item -> CONTENT_PRODUCT_PREFIX + item.id },
            itemContent = { index, item ->
                LegacyHighlight(
                    highlight = highlightProductId == item.id,
                    onHighlightEnd = { highlightProductId = null },
                ) {
                    Column {
                        ExpirationDateProductCard(
                            product = item,
                            onProductPhotoClick = { onIntent(ExpirationDateTaskComponent.Intent.ProductPhotoClick(item.id)) },
                            onCancelClick = { onIntent(ExpirationDateTaskComponent.Intent.CancelClick(item.id)) },
                            onProductCardClick = { onIntent(ExpirationDateTaskComponent.Intent.ProductCardClick(item.id)) },
                            onNormalClick = { onIntent(ExpirationDateTaskComponent.Intent.NormalClick(item.id)) },
                            onMarkdownClick = { onIntent(ExpirationDateTaskComponent.Intent.MarkdownClick(item.id)) },
                            onWriteOffClick = { onIntent(ExpirationDateTaskComponent.Intent.WriteOffClick(item.id)) },
                        )
                        // Puts a divider between cards but not after the last one.
                        if (index != state.products.lastIndex) {
                            HorizontalDivider()
                        }
                    }
                }
            },
        )
    }
}

/**
 * How long the screen waits after highlighting before handing ScrollToProductHighlightUpdate back
 * to the component, in milliseconds.
 */
private const val DELAY_BEFORE_UPDATE = 1_000L
/**
 * Pause between the end of the scroll and the start of the highlight, in milliseconds.
 */
private const val DELAY_HIGHLIGHT = 300L
/**
 * Gap in dp left above a product after scrolling to it.
 */
private const val PRODUCT_SCROLL_OFFSET = 64
/**
 * Must equal the position of the sticky filters item in the list order above.
 */
private const val CONTENT_PRODUCTS_FILTERS_INDEX = 3
/**
 * The empty-state item directly follows the filters, so products start at this index plus one.
 */
private const val CONTENT_PRODUCTS_EMPTY_STATE_INDEX = CONTENT_PRODUCTS_FILTERS_INDEX + 1
private const val CONTENT_GENERAL_KEY = "GENERAL_INFO"
private const val CONTENT_PRODUCTS_HEADER_OFFSET_KEY = "PRODUCTS_HEADER_OFFSET"
private const val CONTENT_PRODUCTS_HEADER_KEY = "PRODUCTS_HEADER"
private const val CONTENT_PRODUCTS_FILTERS_KEY = "PRODUCTS_FILTERS"
private const val CONTENT_PRODUCTS_EMPTY_STATE_KEY = "PRODUCTS_EMPTY_STATE"
/**
 * Prefix for product item keys, followed by the product id.
 */
private const val CONTENT_PRODUCT_PREFIX = "PRODUCT_"
