/*
 * Renders the top-task details screen for TopTaskV2Component. Each product button and screen
 * control becomes a component Intent sent through postIntent. The Content extension reads uiState
 * for the loader flag, the loaded task and the print queue. The Scaffold always shows the top bar,
 * adds the bottom bar only once uiTopTask is a DataState.Success, and hands the body to
 * TopTaskScreenContent inside LegacyFullScreenLoader. The internal composables below draw the
 * pieces of a body: SuccessContent with filter chips and a list or empty state, LoadingContent
 * with placeholder rows drawn in loading mode, and ErrorContent with a retry button.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.product.UiProductIntents
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.CommercialNetwork
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.UiTopTask
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloFilterChipSingle
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.filter.FilterByProductStatusShelf
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.filter.ProductCountByFilter
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.text.style.TextAlign
import evmebex.features.tasks.details.topv2.presentation.generated.resources.Res
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__empty_data
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__empty_data_with_status_check
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__empty_data_with_status_put_on_shelf
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.boxX
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__filter_status_shelf_all
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__filter_status_shelf_check_shelf
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__filter_status_shelf_check_stock
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.mapper.toUiTopTask
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__default_error_text_cant_load
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__print_queue_title
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__scan_title
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__screen_title
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__go_to_all
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeState
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloTertiaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Printer
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Barcode
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.instruction
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.components.TopTaskProduct
import ru.x5.dalnetra.taskManager.features.errorHandler.model.AuraTasksException
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.badge.LegacyBadge
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.printer
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.PreviewTaskInfoContent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model.mapper.toUiTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.mapper.toTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTask
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.components.product.TemporaryWhiteButton
import ru.x5.dalnetra.taskManager.features.utils.dataState.asSuccessState
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskPriority
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskSystemCode
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.TaskAssignee
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTaskProductStatusShelf

/**
 * Builds one UiProductIntents and passes it to the screen body, so product rows post component
 * intents through these callbacks and never build intents themselves. Every top-bar and bottom-bar
 * callback posts an Intent with no arguments. The modifier is not applied to the Scaffold. It goes
 * to TopTaskScreenContent, so it affects the body and not the bars.
 */
@Composable
fun TopTaskV2Component.Content(
    modifier: Modifier = Modifier
) {
    BaseScreenComponentContent(this) {
        // Only movementsClick receives a product code. The other six callbacks receive the whole
        // product and pass it unchanged into their Intent, so the component gets the same object
        // the row was drawn from.
        val topTaskIntents = UiProductIntents(
            productPrintClick = { product ->
                postIntent(TopTaskV2Component.Intent.PrintButtonClick(product))
            },
            notOnShelfClick = { product ->
                postIntent(TopTaskV2Component.Intent.NotOnShelfButtonClick(product))
            },
            isInStockClick = { product ->
                postIntent(TopTaskV2Component.Intent.IsInStockButtonClick(product))
            },
            putOnShelfFinished = { product ->
                postIntent(TopTaskV2Component.Intent.PutOnShelfFinishedButtonClick(product))
            },
            notInStockButtonClick = { product ->
                postIntent(TopTaskV2Component.Intent.NotInStockButtonClick(product))
            },
            movementsClick = { productCode ->
                postIntent(TopTaskV2Component.Intent.MovementsButtonClick(productCode))
            },
            photoClick = { product ->
                postIntent(TopTaskV2Component.Intent.ProductImageClick(product))
            }
        )

        // While uiTopTask is in any state other than DataState.Success, the bottomBar lambda
        // returns early through the Scaffold label. The bottom slot stays empty, so print-queue
        // and scan intents cannot be posted before a task is loaded. The top bar is shown in every
        // state. Scaffold's paddingValues are passed to the body for it to apply.
        Scaffold(
            topBar = {
                TopBar(
                    fullScreenLoader = uiState.value.fullScreenLoader,
                    onInstructionClick = {
                        postIntent(TopTaskV2Component.Intent.InstructionClick)
                    },
                    onBackClick = {
                        postIntent(TopTaskV2Component.Intent.BackClick)
                    }
                )
            },
            bottomBar = {
                if (uiState.value.uiTopTask !is DataState.Success) return@Scaffold
                BottomBar(
                    printQueueCount = uiState.value.printQueue.size,
                    fullScreenLoader = uiState.value.fullScreenLoader,
                    onPrintQueueButtonClick = {
                        postIntent(TopTaskV2Component.Intent.PrintQueueButtonClick)
                    },
                    onScanButtonClick = {
                        postIntent(TopTaskV2Component.Intent.ScannerButtonClick)
                    }
                )
            },
            snackbarHost = snackbar,
            content = { paddingValues ->
                LegacyFullScreenLoader(uiState.value.fullScreenLoader) {
                    // Called on the BaseScreenComponentContent scope, so the screen body can read
                    // uiState outside this lambda.
                    TopTaskScreenContent(
                        component = this@Content,
                        modifier = modifier,
                        paddingValues = paddingValues,
                        uiProductIntents = topTaskIntents
                    )
                }
            }
        )
    }
}

// Shows the department label for a task when the commercial network is TSX, preceded by a spacer.
@Composable
internal fun TaskInfoInternalSuccessContent(
    uiTopTask: UiTopTask,
    commercialNetwork: CommercialNetwork?,
    modifier: Modifier = Modifier
) {
    // Both conditions must hold. A task with a department on any other network, or with a null
    // network, draws nothing, not even the spacer. The null check also smart-casts department, so
    // it can go straight into Text.
    if (uiTopTask.department != null && commercialNetwork == CommercialNetwork.TSX) {
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
        // The caller's modifier is applied to the label only, not to the spacer above it.
        Text(
            text = uiTopTask.department,
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyMediumCompact,
            modifier = modifier
        )
    }
}

// Success layout: the task info slot, the filter chip row and the product list or empty state.
@Composable
internal fun SuccessContent(
    uiTopTask: UiTopTask,
    uiProductIntents: UiProductIntents,
    filterByProductStatusShelf: FilterByProductStatusShelf,
    productCountByFilterList: List<ProductCountByFilter>,
    taskInfoComponentContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    onFilterClick: (FilterByProductStatusShelf) -> Unit = {},
    onGoToAllProductsClick: () -> Unit = {},
){
    // The caller's modifier sizes the outer column, which stacks the task info slot above a padded
    // inner column holding the chips and the products.
    Column(modifier = modifier) {
        // The slot is drawn outside the m8 padding of the inner column, so the info block is not
        // indented like the chips and rows.
        taskInfoComponentContent()
        // Fills the rest of the outer column and puts m4 between the chip row and whatever follows
        // it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(
                space = HaloTheme.spacings.m4,
            )
        ) {
            // There is one chip per entry of productCountByFilterList, in list order. An empty
            // list leaves an empty row, and a filter with no entry gets no chip.
            Row(
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                verticalAlignment = Alignment.Top,
            ) {
                productCountByFilterList.forEach {
                    // A chip counts as selected when its entry's filter equals the current
                    // filterByProductStatusShelf. If two entries share a filter, both show as
                    // selected. The click lambda is remembered with onFilterClick and the entry as
                    // keys. It is rebuilt only when the callback or that entry changes, so chips
                    // do not get a new lambda on every recomposition.
                    HaloFilterChipSingle(
                        selected = filterByProductStatusShelf == it.filterByProductStatusShelf,
                        onClick = remember(
                            onFilterClick,
                            it,
                        ){
                            {
                                // Reports this chip's own filter. The highlight moves only when
                                // the caller passes a new filterByProductStatusShelf back in.
                                onFilterClick(it.filterByProductStatusShelf)
                            }
                        },
                    ) {
                        // The label comes from the text() extension below, which maps each filter
                        // value to its string resource.
                        Text(it.filterByProductStatusShelf.text())
                        // Shows the count exactly as supplied, for example 0 for an empty filter.
                        // Nothing here recounts it from uiTopTask.products.
                        Text(it.count.toString())
                    }
                }

            }
            // Whether the list or the empty state is shown depends only on uiTopTask.products. The
            // chip counts play no part in this choice.
            if (uiTopTask.products.isNotEmpty()){
                ListContent(uiTopTask, uiProductIntents)
            } else {
                // EmptyListContent is a ColumnScope extension, so it can only be called inside
                // this Column. It takes the space below the chips through weight.
                EmptyListContent(
                    filterByProductStatusShelf = filterByProductStatusShelf,
                    onGoToAllProductsClick = onGoToAllProductsClick
                )
            }
        }
    }
}

private fun handleFilterClick(
    onFilterClick: (FilterByProductStatusShelf) -> Unit,
    productCount: ProductCountByFilter
) {
    onFilterClick(productCount.filterByProductStatusShelf)
}

/**
 * Draws one TopTaskProduct per product in a lazy list and hands the same intents object to every
 * row. Rows are spaced m2 apart.
 */
@Composable
private fun ListContent(
    uiTopTask: UiTopTask,
    uiProductIntents: UiProductIntents,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    ) {

        // Rows are keyed by product id, so ids must be unique within uiTopTask.products, because
        // LazyColumn rejects duplicate keys. A row keeps its per-item state when a filter change
        // adds or removes other products around it.
        items(
            items = uiTopTask.products,
            key = { it.id },
        ) { product ->
            TopTaskProduct(
                uiTopTaskProduct = product,
                uiProductIntents = uiProductIntents,
            )
        }
    }
}

/**
 * Fills the remaining height of the enclosing Column through weight(1f), which is why it needs the
 * ColumnScope receiver. The message depends on the active filter. For any filter other than ALL, a
 * button lets the user go back through onGoToAllProductsClick.
 */
@Composable
private fun ColumnScope.EmptyListContent(
    filterByProductStatusShelf: FilterByProductStatusShelf,
    onGoToAllProductsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is extended, not replaced: fillMaxWidth and weight are appended after
    // whatever it already holds.
    HaloEmptyState(
        modifier = modifier.fillMaxWidth().weight(1f),
        icon = HaloIcons.X24.boxX,
    ) {

        // Centers the message and the optional button horizontally, m8 apart.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        ) {

            Text(
                text = emptyListText(shelf = filterByProductStatusShelf),
                textAlign = TextAlign.Center,
            )

            // With ALL already active there is no wider filter to switch to, so the button appears
            // only for CHECK_SHELF or CHECK_STOCK.
            if (filterByProductStatusShelf != FilterByProductStatusShelf.ALL) {
                // The button's default colors are replaced with the theme's surfaceContainerLow
                // container and onSurface content.
                HaloPrimarySmallButton(
                    onClick = onGoToAllProductsClick,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = HaloTheme.colors.surfaceContainerLow,
                        contentColor = HaloTheme.colors.onSurface
                    ),
                ) {
                    Text(stringResource(Res.string.features_tasks_details_top_v2__go_to_all))
                }
            }
        }
    }
}

/**
 * The when covers the three filter values with no else branch, so it is exhaustive. Adding a value
 * to FilterByProductStatusShelf stops this from compiling until it gets its own empty-state text.
 * The function is composable because stringResource must be read during composition.
 */
@Composable
private fun emptyListText(shelf: FilterByProductStatusShelf): String = when (shelf) {
    FilterByProductStatusShelf.ALL -> stringResource(Res.string.features_tasks_details_top_v2__empty_data)
    FilterByProductStatusShelf.CHECK_SHELF -> stringResource(Res.string.features_tasks_details_top_v2__empty_data_with_status_check)
    FilterByProductStatusShelf.CHECK_STOCK -> stringResource(Res.string.features_tasks_details_top_v2__empty_data_with_status_put_on_shelf)
}

/**
 * The chip labels use the same exhaustive mapping, one string resource per filter value. A new
 * filter value must be added here as well as in emptyListText.
 */
@Composable
private fun FilterByProductStatusShelf.text(): String = when (this) {
    FilterByProductStatusShelf.ALL -> stringResource(Res.string.features_tasks_details_top_v2__filter_status_shelf_all)
    FilterByProductStatusShelf.CHECK_SHELF -> stringResource(Res.string.features_tasks_details_top_v2__filter_status_shelf_check_shelf)
    FilterByProductStatusShelf.CHECK_STOCK -> stringResource(Res.string.features_tasks_details_top_v2__filter_status_shelf_check_stock)
}

/**
 * Keeps the layout of SuccessContent, with the info slot above a column padded by m8 and rows
 * spaced m2. This keeps placeholders where real rows will appear. There is no chip row. No
 * UiProductIntents is passed, and each row is drawn with loading set to true.
 */
@Composable
internal fun LoadingContent(
    taskInfoComponentContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Placeholder task rendered while the real one is loading
    val value = remember { generateDataForLoading().toUiTopTask() }
    // The remember above has no keys, so the placeholder task is built and mapped only once, on
    // first composition, and is not rebuilt on later recompositions.
    Column(modifier) {
        taskInfoComponentContent()
        Column(
            Modifier
                .fillMaxSize()
                .padding(HaloTheme.spacings.m8)
        ) {
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            ) {
                // Keyed by id, like ListContent. The placeholder builds its three ids from the
                // index, so the keys stay distinct as LazyColumn requires.
                items(
                    items = value.products,
                    key = { it.id },
                ) { item ->
                    TopTaskProduct(uiTopTaskProduct = item, loading = true)
                }
            }
        }
    }
}

/**
 * The generic cannot-load text is used unless the exception is an AuraTasksException. This
 * includes a null exception. Both branches pass onRetryLoadingClick to the error state's button.
 * Both make it fill the screen and scroll vertically, so a long message can still be scrolled into
 * view.
 */
@Composable
internal fun ErrorContent(
    modifier: Modifier = Modifier,
    exception: Exception? = null,
    onRetryLoadingClick: () -> Unit = {},
) {
    // Resolved before the branch so that both branches can use it, one as a fallback and one as
    // the only text.
    val genericCantLoadDataText =
        stringResource(
            Res.string.features_tasks_details_top_v2__default_error_text_cant_load,
        )

    // Known task errors show their own description and offer no retry
    if (exception is AuraTasksException) {
        // An AuraTasksException with a null description falls back to the generic text through the
        // elvis operator. A non-null description is shown as is.
        HaloErrorState(
            text = exception.description ?: genericCantLoadDataText,
            onButtonClick = onRetryLoadingClick,
            modifier =
                modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
        )
    } else {
        HaloErrorState(
            text = genericCantLoadDataText,
            onButtonClick = onRetryLoadingClick,
            modifier =
                modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
        )
    }
}

/**
 * The title comes from the screen_title resource, and the bar uses the surfaceContainerLow
 * container color. Back remains clickable during a full-screen load. The instruction action is
 * disabled while fullScreenLoader is true, so no instruction intent is posted mid-load.
 */
@Composable
private fun TopBar(
    fullScreenLoader: Boolean,
    modifier: Modifier = Modifier,
    onInstructionClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    HaloTopBar(
        title = stringResource(Res.string.features_tasks_details_top_v2__screen_title),
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(imageVector = HaloIcons.X24.ArrowLeft, contentDescription = null)
            }
        },
        actions = {
            IconButton(
                onClick = onInstructionClick,
                enabled = !fullScreenLoader,
            ) {
                Icon(imageVector = HaloIcons.X24.instruction, contentDescription = null)
            }
        },
        colors =
            HaloTopBarDefaults.colors(
                container = HaloTheme.colors.surfaceContainerLow,
            ),
    )
}

/**
 * Two equally wide buttons, print queue and scan. Both are disabled while fullScreenLoader is
 * true. The print button gets a red numeric badge only for a positive count. For example,
 * printQueueCount 3 gives a badge showing 3, while 0 or a negative value leaves the trailing slot
 * null.
 */
@Composable
internal fun BottomBar(
    printQueueCount: Int,
    fullScreenLoader: Boolean,
    modifier: Modifier = Modifier,
    onPrintQueueButtonClick: () -> Unit = {},
    onScanButtonClick: () -> Unit = {},
) {
    HaloFixedButtonBar(
        modifier = modifier,
        containerColor = HaloTheme.colors.onPrimary,
    ) {
        // weight(1f) on both buttons splits the bar's width evenly between them.
        HaloTertiaryLargeButton(
            onClick = onPrintQueueButtonClick,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
            enabled = !fullScreenLoader,
            leadingContent = { Icon(imageVector = HaloIcons.X24.Printer, contentDescription = null) },
            trailingContent = if (printQueueCount > 0) {
                { HaloBadge(state = HaloBadgeState.Number(printQueueCount), colors = HaloBadgeDefaults.redColor()) }
            } else {
                // A null trailing slot means the print button is drawn with no trailing content,
                // rather than an empty badge.
                null
            },
        ) {
            // The label is kept to one line at 14sp with an ellipsis, so a long string is
            // truncated instead of wrapping inside the button.
            Text(
                text = stringResource(Res.string.features_tasks_details_top_v2__print_queue_title),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                fontSize = 14.sp,
            )
        }
        HaloTertiaryLargeButton(
            onClick = onScanButtonClick,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
            enabled = !fullScreenLoader,
            leadingContent = { Icon(imageVector = HaloIcons.X24.Barcode, contentDescription = null) },
        ) {
            // Same single-line, 14sp, ellipsis treatment as the print label, so both buttons keep
            // matching text layouts.
            Text(
                text = stringResource(Res.string.features_tasks_details_top_v2__scan_title),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                fontSize = 14.sp,
            )
        }
    }
}

@Composable
private fun RowScope.bottomBarLambda2(
    fullScreenLoader: Boolean,
    onPrintQueueButtonClick: () -> Unit,
    onScanButtonClick: () -> Unit,
    printQueueCount: Int,
) {
    TemporaryWhiteButton(
        onClick = onPrintQueueButtonClick,
        enabled = !fullScreenLoader,
        colors = ButtonDefaults.buttonColors(
            containerColor = HaloTheme.colors.surfaceContainerLow,
        ),
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            Icon(
                imageVector = HaloIcons.X24.printer,
                tint = HaloTheme.colors.onSurface,
            )

            // Badge with the number of queued print jobs, shown only when the queue is not empty
            if (printQueueCount > 0) {
                LegacyBadge(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(
                            x = 10.dp,
                            y = (-6).dp,
                        ),
                    text = AnnotatedString(
                        printQueueCount.toString(),
                    ),
                )
            }
        }
    }

    HaloPrimaryLargeButton(
        modifier = Modifier.weight(1F),
        enabled = !fullScreenLoader,
        onClick = onScanButtonClick,
    ) {
        Text(
            text = "Сканировать ценник",
        )
    }
}

/**
 * Placeholder task shown under the loading placeholders: three products to check on the shelf;
 * only its shape matters, every product is drawn masked.
 */
private fun generateDataForLoading(): TopTask = TopTask(
    id = "",
    priority = TaskPriority.UNKNOWN,
    deadline = LocalDateTime(2000, 1, 1, 0, 0),
    shortDescription = "",
    state = TaskState.NEW,
    departmentName = null,
    instruction = null,
    products = List(3) { index ->
        TopTask.Product(
            id = "loading_$index",
            plu = "",
            name = "",
            photo = null,
            unit = ProductUnit.ST,
            statusShelf = TopTaskProductStatusShelf.CHECK_THE_SHELF,
            absentInGk = false,
            onDto = false,
            isLocalInventoryAllowed = false,
        )
    },
    taskSystemCode = TaskSystemCode.AURA,
    taskAssignee = null,
)
