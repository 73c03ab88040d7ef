/*
 * Draws a task details screen built around a product list. It has a scaffold with task info,
 * footer actions and an optional print settings sheet, and a lazy list holding the description, a
 * products header, pinned filter chips, an empty state and product cards. Every user action is
 * sent to TopTaskComponent as an intent, and the component's state comes back through uiState and
 * drives all of the drawing. Scroll targets are computed from the fixed positions of the first
 * five list items. One-shot scroll and highlight requests arrive in productsListAction, and this
 * code acknowledges them by posting ProductsListActionChanged.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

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
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import evmebex.features.tasks.details.top.presentation.generated.resources.Res
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__all
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__checked_out
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__complete
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__need_price_tag
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__needs_to_be_done
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__no_fully_completed_products
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__products
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__no_products_or_price_tags_to_be_scanned
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__no_products_to_work_out_complete_task
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__no_products_which_you_need_to_set_or_replace_price_tag
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__no_products_with_status_need_to_be_put_out_of_stock
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__put_out_of_stock
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__scan
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__show_all
import kotlinx.coroutines.delay
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.plus
import kotlin.time.Clock
import org.jetbrains.compose.resources.stringResource
import java.util.Locale
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartment
import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartmentType
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.domain.model.TaskItemPriceTagState
import ru.x5.dalnetra.aura.common.features.products.domain.model.TaskItemProductState
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskPriority
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskState
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskType
import ru.x5.dalnetra.aura.common.storage.userInfo.model.Role
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button.chip.LegacyChipButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.icon.LegacyIconBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.scaffold.BackdropValue
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.scaffold.rememberLegacyBackdropScaffoldState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Box
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Print
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Scan
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Settings
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.unaMigration.components.text.LegacyHtmlText
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.components.TaskFooterBar
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskEmployee
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskTypeWrapper
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.scaffold.TaskScaffold
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.scaffold.rememberTaskScaffoldState
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.components.PrintSettingsBottomSheet
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.components.TopTaskProductItem
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.model.ProductsListAction
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.model.TopTaskProductFilters
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.model.UiProductFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.model.UiTopTaskProduct

@Composable
@Deprecated("Старая задача доступности. Переход на нее возможен, если нет пермишена AURA_CHECK_SHELF_TASK_V2 для новой доступности")
fun TopTaskComponent.Content(
    modifier: Modifier = Modifier,
) {
    BaseScreenComponentContent {

        // Delegated read of the component's state, so any state change recomposes everything below
        // with the new snapshot.
        val state by uiState

        // While state.isLoading is true the loader covers the content, which is still built
        // underneath.
        LegacyFullScreenLoader(
            visible = state.isLoading,
            modifier = modifier
        ) {
            // The backdrop's initial value depends on the task state at the moment this is first
            // evaluated. A task in COMPLETED, READY or IMPOSSIBLE starts Revealed, and any other
            // state, or a null taskInfo, starts Concealed.
            val scaffoldState = rememberTaskScaffoldState(
                backdropScaffoldState = rememberLegacyBackdropScaffoldState(
                    initialValue = if (state.taskInfo?.state in arrayOf(
                            UiTaskState.COMPLETED,
                            UiTaskState.READY,
                            UiTaskState.IMPOSSIBLE
                        )
                    ) {
                        BackdropValue.Revealed
                    } else {
                        BackdropValue.Concealed
                    }
                ),
            )

            // Each callback is remembered with the component as the key, so the same lambda
            // instance is reused across recompositions until the component itself changes.
            val onBackClick = remember(this@Content) {
                { postIntent(TopTaskComponent.Intent.BackClick) }
            }

            val onExecutorClick = remember(this@Content) {
                { postIntent(TopTaskComponent.Intent.ExecutorClick) }
            }

            val onReassignClick = remember(this@Content) {
                { postIntent(TopTaskComponent.Intent.ReassignClick) }
            }

            // With no instruction, a null callback is passed instead of a lambda. The remember
            // call sits inside the branch, so the lambda is only created when an instruction
            // exists.
            val onInstructionClick = if (state.taskInfo?.instruction == null) null else {
                remember(this@Content) { { postIntent(TopTaskComponent.Intent.Instruction) } }
            }

            TaskScaffold(
                taskScaffoldState = scaffoldState,
                taskInfo = uiState.value.taskInfo,
                onBackClick = onBackClick,
                onInstructionClick = onInstructionClick,
                onExecutorClick = onExecutorClick,
                onReassignClick = onReassignClick,
                snackbarHost = snackbar,
                taskFooter = {
                    TaskFooterBar(
                        taskState = state.taskInfo?.state,
                        taskPriority = state.taskInfo?.priority,
                        userRole = state.userRole,
                        collapsedRowContent = {
                            if (state.productFilters.isNotEmpty() || state.products.isNotEmpty()) {
                                HaloIconButton(
                                    onClick = remember(this@Content) { { postIntent(TopTaskComponent.Intent.ScanClick) } },
                                    modifier = Modifier,
                                ) {
                                    Icon(imageVector = HaloIcons.X24.Scan, contentDescription = null)
                                }

                                Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))

                                HaloIconButton(
                                    onClick = remember(this@Content) { { postIntent(TopTaskComponent.Intent.PrintSettingsClick) } },
                                    modifier = Modifier,
                                    enabled = true,
                                    colors = IconButtonDefaults.iconButtonColors(contentColor = HaloTheme.colors.primary),
                                ) {
                                    Icon(imageVector = HaloIcons.X24.Settings, contentDescription = null)
                                }

                                Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))

                                HaloIconButton(
                                    onClick = remember(this@Content) { { postIntent(TopTaskComponent.Intent.PrintClick) } },
                                    modifier = Modifier,
                                    enabled = true,
                                    colors = IconButtonDefaults.iconButtonColors(contentColor = HaloTheme.colors.primary),
                                ) {
                                    // The badge on the print icon is switched on by
                                    // state.isExistsPriceTagForPrint. The print button itself
                                    // stays enabled either way.
                                    LegacyIconBadge(
                                        enabled = state.isExistsPriceTagForPrint,
                                    ) {
                                        Icon(imageVector = HaloIcons.X24.Print, contentDescription = null)
                                    }
                                }

                                Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
                            }
                        },
                        completeButtonText = stringResource(Res.string.features_task_top__complete),
                        onStart = remember(this@Content) { { postIntent(TopTaskComponent.Intent.Start) } },
                        onResume = remember(this@Content) { { postIntent(TopTaskComponent.Intent.Resume) } },
                        onPause = remember(this@Content) { { postIntent(TopTaskComponent.Intent.Pause) } },
                        onBringBack = remember(this@Content) { { postIntent(TopTaskComponent.Intent.BringBack) } },
                        onComplete = remember(this@Content) { { postIntent(TopTaskComponent.Intent.Complete) } },
                    )
                }
            ) {
                // The scaffold body is the private Content below. It receives the already read
                // state snapshot and postIntent as its only way to report actions.
                Content(uiState = state, onIntent = ::postIntent)
            }

            // The print settings sheet stays composed for as long as printSettingsParams is
            // non-null. Its dismiss and click callbacks only post intents, so closing the sheet
            // depends on the component clearing these params.
            state.printSettingsParams?.let { params ->
                PrintSettingsBottomSheet(
                    onDismiss = remember(this@Content) { { postIntent(TopTaskComponent.Intent.DismissPrinterSettingsClick) } },
                    onPrinterSettingsClick = remember(this@Content) { { postIntent(TopTaskComponent.Intent.PrinterSettingsClick) } },
                    onLayoutsSelectClick = remember(this@Content) { { postIntent(TopTaskComponent.Intent.LayoutSettingsClick) } },
                    printerName = params.printerName,
                    layoutName = params.layoutName,
                )
            }
        }
    }
}

/**
 * Fixed keys for the service items at the top of the lazy list. Product keys use
 * CONTENT_PRODUCT_PREFIX, so a product id can never clash with one of these.
 */
private const val CONTENT_GENERAL_KEY = "GENERAL_INFO"

private const val CONTENT_PRODUCTS_HEADER_OFFSET_KEY = "PRODUCTS_HEADER_OFFSET"
private const val CONTENT_PRODUCTS_HEADER_KEY = "PRODUCTS_HEADER"

private const val CONTENT_PRODUCTS_FILTERS_KEY = "PRODUCTS_FILTERS"
/**
 * This must equal the position of the filters sticky header in the LazyColumn: general info is 0,
 * the spacer is 1, the header is 2 and the filters are 3. Both the divider check and
 * ScrollToProducts depend on it.
 */
private const val CONTENT_PRODUCTS_FILTERS_INDEX = 3

private const val CONTENT_PRODUCTS_EMPTY_STATE_KEY = "PRODUCTS_EMPTY_STATE"
/**
 * This must equal the position of the empty-state item, directly after the filters. Products start
 * at this index plus one, so products[0] is list item 5.
 */
private const val CONTENT_PRODUCTS_EMPTY_STATE_INDEX = 4

private const val CONTENT_PRODUCT_PREFIX = "PRODUCT_"

/**
 * Both delays are in milliseconds, as passed to kotlinx.coroutines delay. The highlight is applied
 * 300 ms after the scroll finishes, and an update action is acknowledged a further 500 ms later.
 */
private const val DELAY_HIGHLIGHT = 300L
private const val DELAY_BEFORE_UPDATE = 500L

// Смещение для позиционирования элемента сверху экрана. -Значение - смещение наверх, +значение - смещение вниз
private const val PRODUCT_SCROLL_OFFSET = 64

@Composable
private fun Content(
    uiState: TopTaskComponent.State,
    onIntent: (TopTaskComponent.Intent) -> Unit
) {
    // When the state reports itself empty, the scaffold body draws nothing, and none of the list
    // state or effects below are created.
    if (uiState.isEmpty()) return

    val lazyListState = rememberLazyListState()
    // This scroll state is shared between the horizontal filter row and the effect that scrolls
    // the row back to its start.
    val filtersScrollState = rememberScrollState()

    // The divider under the filters appears only once the first visible item index reaches 3,
    // which is when the description and header have scrolled away and the filter row is pinned at
    // the top.
    val showProductFiltersDivider by remember {
        derivedStateOf {
            // Before the first layout there are no items, so the divider stays hidden.
            if (lazyListState.layoutInfo.totalItemsCount == 0) false
            else lazyListState.firstVisibleItemIndex >= CONTENT_PRODUCTS_FILTERS_INDEX
        }
    }

    // Высота элемента "Пустого состояния" для списка товаров: занимает оставшуюся видимую область списка
    val listEmptyStateHeight by remember {
        derivedStateOf {
            // Zero means the empty state uses its natural height. This is also the result before
            // the list has laid anything out.
            if (lazyListState.layoutInfo.totalItemsCount == 0) return@derivedStateOf 0

            val viewPortSize = lazyListState.layoutInfo.viewportSize.height
            // The empty-state item is stretched only when it is the last visible item, which means
            // nothing is drawn below it in the viewport.
            val lastItem = lazyListState.layoutInfo.visibleItemsInfo.last()
            val isEmptyStateItem = lastItem.key == CONTENT_PRODUCTS_EMPTY_STATE_KEY

            if (isEmptyStateItem) {
                // Оставшаяся высота видимой области под элементом
                val adjustHeight = viewPortSize - lastItem.offset
                // The item's height is the space from its top to the viewport's bottom, but never
                // less than its own measured size. For example, with a viewport of 1000, an offset
                // of 600 and a size of 200 the result is 400, while an offset of 900 gives 100, so
                // the size of 200 is kept. Once the item is 400 tall, the next pass yields 400
                // again, so the value settles.
                if (adjustHeight <= lastItem.size) lastItem.size else adjustHeight
            } else 0
        }
    }

    // Использование для выделения карточки продукта
    var highlightProductId by remember { mutableStateOf<String?>(null) }

    // The negated constant becomes a negative pixel offset, for example -128 px at density 2.
    // Passed to animateScrollToItem, it leaves that gap above the target product, so the product
    // lands below the pinned filter row instead of under it.
    val productScrollOffset = with(LocalDensity.current) { (-PRODUCT_SCROLL_OFFSET).dp.toPx() }

    // The effect restarts whenever the action changes, which cancels any scroll or delay still
    // running from the previous action. In that case the previous action is never acknowledged.
    LaunchedEffect(uiState.productsListAction) {
        // The lambda keeps the uiState from the composition that started it, so product indices
        // are looked up in the list as it was when the action arrived.
        when (val action = uiState.productsListAction) {
            is ProductsListAction.None -> return@LaunchedEffect

            is ProductsListAction.ScrollToProducts -> {
                // Scrolls the filter row to the top of the list, then falls through to the reset
                // to None at the end of the effect.
                lazyListState.animateScrollToItem(CONTENT_PRODUCTS_FILTERS_INDEX)
            }

            is ProductsListAction.ScrollToProductHighlight -> {
                // If the product is not in the current list, nothing scrolls or highlights, but
                // the action is still reset to None.
                val index = uiState.products.indexOfFirst { it.id == action.product.id }
                if (index != -1) {
                    lazyListState.animateScrollToItem(
                        index = index + CONTENT_PRODUCTS_EMPTY_STATE_INDEX + 1,// товары идут после служебных элементов списка
                        scrollOffset = productScrollOffset.toInt()
                    )

                    delay(DELAY_HIGHLIGHT)
                    // Setting the id recomposes the product cards, and the card with the matching
                    // id is drawn highlighted. The id stays set until another highlight replaces
                    // it.
                    highlightProductId = action.product.id
                }
            }

            is ProductsListAction.ScrollToProductHighlightUpdate -> {
                val index = uiState.products.indexOfFirst { it.id == action.product.id }
                if (index != -1) {
                    lazyListState.animateScrollToItem(
                        index = index + CONTENT_PRODUCTS_EMPTY_STATE_INDEX + 1,// товары идут после служебных элементов списка
                        scrollOffset = productScrollOffset.toInt()
                    )

                    delay(DELAY_HIGHLIGHT)
                    highlightProductId = action.product.id
                }

                delay(DELAY_BEFORE_UPDATE)
                onIntent(TopTaskComponent.Intent.ProductsListActionChanged(action))
                return@LaunchedEffect
            }
        }

        // Reached only by ScrollToProducts and ScrollToProductHighlight, and tells the component
        // the one-shot action has been handled.
        onIntent(TopTaskComponent.Intent.ProductsListActionChanged(ProductsListAction.None))
    }

    // Скролим к фильтру "Всё", когда выбран этот фильтр
    LaunchedEffect(uiState.productFilters) {
        uiState.productFilters.find { it.checked }?.let {
            if (it.type == TopTaskProductFilters.FilterType.ALL) filtersScrollState.animateScrollTo(0)
        }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(HaloTheme.colors.background),
        state = lazyListState
    ) {
        // Item 0 shows the task description on a surface background. getOrDummy is applied to the
        // possibly null description.
        item(key = CONTENT_GENERAL_KEY) {
            Column(
                modifier = Modifier.background(HaloTheme.colors.surface)
            ) {
                Column(modifier = Modifier.padding(HaloTheme.spacings.m8)) {
                    Text(
                        text = stringResource(Res.string.features_task_top__needs_to_be_done),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodySmall
                    )

                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m1))

                    LegacyHtmlText(text = uiState.taskInfo?.description.getOrDummy())
                }
            }
        }

        // This 1 dp spacer is list item 1. Removing it would shift every later index and break
        // CONTENT_PRODUCTS_FILTERS_INDEX and the product index arithmetic.
        item(key = CONTENT_PRODUCTS_HEADER_OFFSET_KEY) {
            Spacer(Modifier.height(1.dp))
        }

        // Occupies index 2 (the products header), so that the filter row remains at index 3.
        item(key = CONTENT_PRODUCTS_HEADER_KEY) {
            Text(
                text = stringResource(Res.string.features_task_top__products).uppercase(locale = Locale.ROOT),
                modifier = Modifier.fillMaxWidth().padding(start = HaloTheme.spacings.m8, top = HaloTheme.spacings.m8),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.titleSmall,
            )
        }

        // The filters stay pinned at the top once the items above scroll off. The row has its own
        // background, so list content scrolling beneath does not show through.
        stickyHeader(key = CONTENT_PRODUCTS_FILTERS_KEY) {
            Column(
                modifier = Modifier
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(HaloTheme.colors.background)
                        .horizontalScroll(filtersScrollState)
                        .padding(HaloTheme.spacings.m8),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
                ) {
                    // There is one chip per filter, in the order given by the state. Its label is
                    // the filter title, two spaces and the counter, such as "<title>  12".
                    uiState.productFilters.forEach { filter ->
                        val titleResource = when (filter.type) {
                            TopTaskProductFilters.FilterType.ALL ->
                                Res.string.features_task_top__all

                            TopTaskProductFilters.FilterType.SCAN ->
                                Res.string.features_task_top__scan

                            TopTaskProductFilters.FilterType.PUT_OUT_OF_STOCK ->
                                Res.string.features_task_top__put_out_of_stock

                            TopTaskProductFilters.FilterType.NEED_PRICE_TAG ->
                                Res.string.features_task_top__need_price_tag

                            TopTaskProductFilters.FilterType.COMPLETED ->
                                Res.string.features_task_top__checked_out
                        }

                        LegacyChipButton(
                            label = AnnotatedString("${stringResource(titleResource)}  ${filter.counter}"),
                            selected = filter.checked,
                            onClick = {
                                onIntent(TopTaskComponent.Intent.ProductFilterSelected(filter.type))
                            }
                        )
                    }
                }

                // This reads the derived state, so only this header recomposes when the pinned
                // status flips.
                if (showProductFiltersDivider) {
                    LegacyContentDivider()
                }
            }
        }


        // The item is always present so that products keep their fixed starting index. It draws
        // content only when filters exist but the filtered product list is empty.
        item(key = CONTENT_PRODUCTS_EMPTY_STATE_KEY) {
            if (uiState.productFilters.isNotEmpty() && uiState.products.isEmpty()) {
                // The message comes from the checked filter. With no checked filter, the item
                // stays empty even when there are no products.
                uiState.productFilters.find { it.checked }?.let { filter ->
                    val textResource = when (filter.type) {
                        TopTaskProductFilters.FilterType.ALL ->
                            Res.string.features_task_top__no_products_to_work_out_complete_task

                        TopTaskProductFilters.FilterType.SCAN ->
                            Res.string.features_task_top__no_products_or_price_tags_to_be_scanned

                        TopTaskProductFilters.FilterType.PUT_OUT_OF_STOCK ->
                            Res.string.features_task_top__no_products_with_status_need_to_be_put_out_of_stock

                        TopTaskProductFilters.FilterType.NEED_PRICE_TAG ->
                            Res.string.features_task_top__no_products_which_you_need_to_set_or_replace_price_tag

                        TopTaskProductFilters.FilterType.COMPLETED ->
                            Res.string.features_task_top__no_fully_completed_products
                    }

                    // While the height is 0 the item wraps its content. Otherwise the pixel height
                    // from listEmptyStateHeight is converted to dp with the current density.
                    val heightModifier = if (listEmptyStateHeight == 0) {
                        Modifier.wrapContentHeight()
                    } else {
                        with(LocalDensity.current) { Modifier.height(listEmptyStateHeight.toDp()) }
                    }

                    LegacyListEmptyState(
                        text = stringResource(textResource),
                        modifier = Modifier
                            .fillMaxWidth()
                            .then(heightModifier),
                        buttonText = if (filter.type == TopTaskProductFilters.FilterType.ALL) null else stringResource(
                            Res.string.features_task_top__show_all
                        ),
                        icon = HaloIcons.X24.Box,
                        iconColor = HaloTheme.colors.onSurfaceVariant,
                        onButtonClick = {
                            onIntent(
                                TopTaskComponent.Intent.ProductFilterSelected(
                                    TopTaskProductFilters.FilterType.ALL
                                )
                            )
                        }
                    )
                }
            }
        }

        // Products are keyed as the prefix plus the id, for example id 42 becomes "PRODUCT_42".
        // This keeps keys unique against the service items, though product ids must still be
        // unique among themselves.
        itemsIndexed(
            items = uiState.products,
            key = { _, product -> CONTENT_PRODUCT_PREFIX + product.id }
        ) { _, product ->
            TopTaskProductItem(
                product = product,
                isHighlighted = product.id == highlightProductId,
                onIntent = onIntent
            )
        }
    }
}
