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
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeStyle
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloButtonSize
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloButtonStyle
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcon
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

@Composable
fun TopTaskV2Component.Content(
    modifier: Modifier = Modifier
) {
    // postIntent, uiState and snackbar below come from this scope.
    BaseScreenComponentContent(this) {
        // Each callback only wraps its argument in an Intent and posts it. Handling lives in the
        // component. The object is not remembered, so a new one is built on every recomposition of
        // this block.
        val topTaskIntents = UiProductIntents(
            onPrintClick = { product ->
                postIntent(TopTaskV2Component.Intent.PrintButtonClick(product))
            },
            onNotOnShelfClick = { product ->
                postIntent(TopTaskV2Component.Intent.NotOnShelfButtonClick(product))
            },
            onIsInStockClick = { product ->
                postIntent(TopTaskV2Component.Intent.IsInStockButtonClick(product))
            },
            onPutOnShelfFinishedClick = { product ->
                postIntent(TopTaskV2Component.Intent.PutOnShelfFinishedButtonClick(product))
            },
            onNotInStockClick = { product ->
                postIntent(TopTaskV2Component.Intent.NotInStockButtonClick(product))
            },
            onMovementsClick = { productCode ->
                postIntent(TopTaskV2Component.Intent.MovementsButtonClick(productCode))
            },
            onProductImageClick = { product ->
                postIntent(TopTaskV2Component.Intent.ProductImageClick(product))
            }
        )

        // The bottom bar stays empty until uiTopTask is DataState.Success, so the print queue and
        // scan buttons never appear while the task is loading or has failed. The top bar is always
        // shown, so back and instructions stay reachable.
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
                    // The BaseScreenComponentContent scope is passed explicitly so LoaderContent
                    // can read uiState and post intents outside this lambda.
                    LoaderContent(
                        modifier = modifier,
                        paddingValues = paddingValues,
                        scope = this@BaseScreenComponentContent,
                        topTaskIntents = topTaskIntents
                    )
                }
            }
        )
    }
}

// Shows the department label for a task when the commercial network is TSX, preceded by a spacer.
@Composable
private fun TaskInfoInternalSuccessContent(
    uiTopTask: UiTopTask,
    commercialNetwork: CommercialNetwork?,
    modifier: Modifier = Modifier
) {
    // Nothing renders, not even the spacer, when department is null or the network is anything but
    // TSX, including null; the null check also lets department pass below as non-null text.
    if (uiTopTask.department != null && commercialNetwork == CommercialNetwork.TSX) {
        // The gap lives inside the condition, so no empty space is left when the label is hidden.
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
        // The caller's modifier applies only to the label, never to the spacer.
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
private fun SuccessContent(
    uiTopTask: UiTopTask,
    uiProductIntents: UiProductIntents,
    filterByProductStatusShelf: FilterByProductStatusShelf,
    productCountByFilterList: List<ProductCountByFilter>,
    taskInfoComponentContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    onFilterClick: (FilterByProductStatusShelf) -> Unit = {},
    onGoToAllProductsClick: () -> Unit = {},
){
    Column(modifier = modifier) {
        // The task info slot sits outside the padded column, so the m8 padding does not apply to
        // it.
        taskInfoComponentContent()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(
                space = HaloTheme.spacings.m4,
            )
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                verticalAlignment = Alignment.Top,
            ) {
                productCountByFilterList.forEach {
                    // A chip is checked only when its filter equals the current one, so no chip is
                    // checked if the current filter is absent from the list. The click lambda is
                    // remembered per item and onFilterClick, so the chip keeps the same callback
                    // across recompositions.
                    HaloFilterChipSingle(
                        checked = filterByProductStatusShelf == it.filterByProductStatusShelf,
                        onCheckChanged = remember(
                            onFilterClick,
                            it,
                        ){
                            {
                                onFilterClick(it.filterByProductStatusShelf)
                            }
                        },
                    ) {
                        Text(it.filterByProductStatusShelf.text())
                        Text(it.count.toString())
                    }
                }

            }
            // The chip row stays visible even when there are no products, so the user can still
            // switch filters from the empty state.
            if (uiTopTask.products.isNotEmpty()){
                ListContent(uiTopTask, uiProductIntents)
            } else {
                EmptyListContent(
                    filterByProductStatusShelf = filterByProductStatusShelf,
                    onGoToAllProductsClick = onGoToAllProductsClick
                )
            }
        }
    }
}

/**
 * Forwards only the filter carried by the count entry. The count itself is not passed on.
 */
private fun handleFilterClick(
    onFilterClick: (FilterByProductStatusShelf) -> Unit,
    productCount: ProductCountByFilter
) {
    onFilterClick(productCount.filterByProductStatusShelf)
}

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

        // Keys come from product ids, so row state follows its product when the list reorders. Ids
        // must be unique within products, because LazyColumn throws on duplicate keys.
        items(
            items = uiTopTask.products,
            key = { it.id },
        ) { product ->
            TopTaskProductItem(
                uiProduct = product,
                uiProductIntents = uiProductIntents,
                uiTopTask = uiTopTask
            )
        }
    }
}

@Composable
private fun ColumnScope.EmptyListContent(
    filterByProductStatusShelf: FilterByProductStatusShelf,
    onGoToAllProductsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // weight(1f) is why this is a ColumnScope extension. The empty state takes the height the
    // parent Column has left instead of shrinking to its content.
    HaloEmptyState(
        modifier = modifier.fillMaxWidth().weight(1f),
        icon = HaloIcons.X24.boxX,
    ) {

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        ) {

            Text(
                text = emptyListText(shelf = filterByProductStatusShelf),
                textAlign = TextAlign.Center,
            )

            // The button only appears while a narrowing filter is active. Under ALL the list is
            // already unfiltered, so there is nothing broader to return to.
            if (filterByProductStatusShelf != FilterByProductStatusShelf.ALL) {
                HaloPrimarySmallButton(
                    onClick = onGoToAllProductsClick,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = HaloTheme.colors.surfaceContainerLow,
                        contentColor = HaloTheme.colors.onSurface
                    ),
                ) {
                    AllProductsButtonLabel()
                }
            }
        }
    }
}

/**
 * The when has no else branch, so adding a FilterByProductStatusShelf value stops compilation
 * until an empty-list text is chosen for it.
 */
@Composable
private fun emptyListText(shelf: FilterByProductStatusShelf): String = when (shelf) {
    FilterByProductStatusShelf.ALL -> stringResource(Res.string.features_tasks_details_top_v2__empty_data)
    FilterByProductStatusShelf.CHECK_SHELF -> stringResource(Res.string.features_tasks_details_top_v2__empty_data_with_status_check)
    FilterByProductStatusShelf.CHECK_STOCK -> stringResource(Res.string.features_tasks_details_top_v2__empty_data_with_status_put_on_shelf)
}

/**
 * Must be called during composition because stringResource is composable. A new enum value needs
 * its own branch here.
 */
@Composable
private fun FilterByProductStatusShelf.text(): String = when (this) {
    FilterByProductStatusShelf.ALL -> stringResource(Res.string.features_tasks_details_top_v2__filter_status_shelf_all)
    FilterByProductStatusShelf.CHECK_SHELF -> stringResource(Res.string.features_tasks_details_top_v2__filter_status_shelf_check_shelf)
    FilterByProductStatusShelf.CHECK_STOCK -> stringResource(Res.string.features_tasks_details_top_v2__filter_status_shelf_check_stock)
}

/**
 * Shows the task info slot above a list of placeholder products. The placeholder is built once per
 * composition entry under remember, so recomposition keeps the same list and keys.
 */
@Composable
internal fun LoadingContent(
    taskInfoComponentContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Placeholder task rendered while the real one is loading
    val value = remember { generateDataForLoading().toUiTopTask() }
    Column(modifier) {
        // The info slot sits outside the padded column, so the m8 padding applies only to the
        // list.
        taskInfoComponentContent()
        Column(
            Modifier
                .fillMaxSize()
                .padding(HaloTheme.spacings.m8)
        ) {
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            ) {
                // Keys must be unique across the placeholder products, since LazyColumn rejects
                // duplicate keys.
                items(
                    items = value.products,
                    key = { it.id },
                ) { item ->
                    ProductItem(item = item)
                }
            }
        }
    }
}

@Composable
private fun ErrorContent(
    modifier: Modifier = Modifier,
    exception: Exception? = null,
    onRetryLoadingClick: () -> Unit = {},
) {
    // Resolved once before branching because both error branches may need it.
    val genericCantLoadDataText =
        stringResource(
            Res.string.features_tasks_details_top_v2__default_error_text_cant_load,
        )

    // Known task errors show their own description and offer no retry
    if (exception is AuraTasksException) {
        // A null description falls back to the generic text. The state scrolls vertically so long
        // text stays reachable on short screens.
        HaloErrorState(
            text = exception.description ?: genericCantLoadDataText,
            modifier =
                modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
        )
    } else {
        // Any other exception, including a null one, gets the generic text plus a retry button
        // wired to onRetryLoadingClick.
        HaloErrorState(
            text = genericCantLoadDataText,
            onRetryButtonClicked = onRetryLoadingClick,
            modifier =
                modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
        )
    }
}

/**
 * Back stays enabled during a full-screen load so the user can always leave; only the instruction
 * action is disabled.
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
                HaloIcon.ArrowBack(
                    contentDescription = null,
                )
            }
        },
        actions = {
            IconButton(
                onClick = onInstructionClick,
                enabled = !fullScreenLoader,
            ) {
                HaloIcon.BookOpen(
                    contentDescription = null,
                )
            }
        },
        colors =
            HaloTopBarDefaults.colors(
                containerColor = HaloTheme.colors.surfaceContainerLow,
            ),
    )
}

/**
 * While fullScreenLoader is true, both buttons are disabled, so nothing can be printed or scanned
 * during a full-screen load.
 */
@Composable
internal fun BottomBar(
    printQueueCount: Int,
    fullScreenLoader: Boolean,
    modifier: Modifier = Modifier,
    onPrintQueueButtonClick: () -> Unit = {},
    onScanButtonClick: () -> Unit = {},
) {
    // Both buttons carry weight(1f), so they split the bar's width evenly whatever their label
    // lengths.
    HaloFixedButtonBar(
        modifier = modifier,
        containerColor = HaloTheme.colors.onPrimary,
    ) {
        // The badge is passed only when printQueueCount is above zero, so a count of zero or below
        // shows no badge at all; for example, 3 queued items show a "3" badge.
        HaloButton(
            onClick = onPrintQueueButtonClick,
            style = HaloButtonStyle.TertiaryOutline,
            size = HaloButtonSize.Large,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
            enabled = !fullScreenLoader,
            startIcon =
                HaloIcon.Printer(
                    contentDescription = null,
                ),
            endIcon =
                HaloBadge(
                    text = "$printQueueCount",
                    style = HaloBadgeStyle.WarningOutline,
                ).takeIf { printQueueCount > 0 },
        ) {
            // Labels are held to one line and ellipsized, so a long translation cannot make the
            // bar taller.
            Text(
                text = stringResource(Res.string.features_tasks_details_top_v2__print_queue_title),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                fontSize = 14.sp,
            )
        }
        HaloButton(
            onClick = onScanButtonClick,
            style = HaloButtonStyle.TertiaryOutline,
            size = HaloButtonSize.Large,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
            enabled = !fullScreenLoader,
            startIcon =
                HaloIcon.Barcode(
                    contentDescription = null,
                ),
        ) {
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
    // Both buttons take !fullScreenLoader, so no print-queue or scan action can start while the
    // full-screen loader is shown.
    TemporaryWhiteButton(
        onClick = onPrintQueueButtonClick,
        enabled = !fullScreenLoader,
        colors = ButtonDefaults.buttonColors(
            containerColor = HaloTheme.colors.surfaceContainerLow,
        ),
    ) {
        // TopStart is only the default for children. The badge overrides it with its own align.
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
                // TopEnd plus the 10dp right and 6dp up offset moves the badge past the icon's
                // corner, so the count overlaps the icon's edge instead of covering it.
                LegacyBadge(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(
                            x = 10.dp,
                            y = (-6).dp,
                        ),
                    value = AnnotatedString(
                        printQueueCount.toString(),
                    ),
                )
            }
        }
    }

    // weight(1F) lets the scan button fill the row width left after the print button. This is why
    // the function needs a RowScope receiver.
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

@Composable
private fun TopBarForPreview() {
    TopBar(
        fullScreenLoader = false,
    )
}

@Composable
private fun PreviewTaskHeader(
    topTask: TopTask,
) {
    // Builds a ready success state by mapping the domain TopTask to TaskInfo and then to the UI
    // model, so the header previews without a loading or error phase.
    PreviewTaskInfoContent(
        state = TaskInfoComponent.State(
            result = topTask
                .toTaskInfo()
                .toUiTaskInfo()
                .asSuccessState(),
        ),
        content = {
            TaskInfoInternalSuccessContent(
                uiTopTask = topTask.toUiTopTask(),
                commercialNetwork = CommercialNetwork.TSX,
            )
        },
    )
}

/**
 * One preview entry per sample task, each wrapped in the preview theme.
 */
@Composable
fun FakePreviewTaskHeaderSuccessOtmechCoordinator() {
    PreviewTaskTheme {
        PreviewTaskHeader(
            topTask = previewTopTaskSuccessOtmechCoordinator,
        )
    }
}

@Composable
fun FakePreviewTaskHeaderSuccessOtmechBuyer() {
    PreviewTaskTheme {
        PreviewTaskHeader(
            topTask = previewTopTaskSuccessOtmechBuyer,
        )
    }
}

@Composable
fun FakePreviewTaskHeaderSuccessOtmechOperBarcode() {
    PreviewTaskTheme {
        PreviewTaskHeader(
            topTask = previewTopTaskSuccessOtmechOperBarcode,
        )
    }
}

@Composable
fun FakePreviewTaskHeaderSuccessOtmechOperCategory() {
    PreviewTaskTheme {
        PreviewTaskHeader(
            topTask = previewTopTaskSuccessOtmechOperCategory,
        )
    }
}

// Preview with a sample task holding eleven products of alternating units and shelf statuses.
@Preview
@Composable
private fun Preview() {
    // Cycles units by index modulo 3, so 0 gives ST, 4 gives KG and 5 gives UP.
    val randomUnits = remember {
        { i: Int ->
            when (i % 3) {
                0 -> ProductUnit.ST
                1 -> ProductUnit.KG
                else -> ProductUnit.UP
            }
        }
    }
    // Even indexes get CHECK_THE_AVAILABILITY_IN_STOCK and odd ones OUT_OF_STOCK, so indexes 0 to
    // 10 give 6 and 5 of each.
    val randomStatuses = remember {
        { i: Int ->
            if (i % 2 == 0) TopTaskProductStatusShelf.CHECK_THE_AVAILABILITY_IN_STOCK else TopTaskProductStatusShelf.OUT_OF_STOCK
        }
    }
    // The range is inclusive, so this builds 11 products. articleScan runs from "p10" to "p110"
    // and stays unique, while every product shares the same article.
    val products = (0..10).map {
        TopTask.Product(
            articleScan = "p1$it",
            article = "12345",
            title = "Пример продукта",
            photoUrl = TopTask.Product.Photo(
                thumbnail = "thumbnail_url",
                fullSize = "full_size_url"
            ),
            unit = randomUnits(it),
            statusShelf = randomStatuses(it),
            isStop = false,
            withWriteOff = true,
            isInstructionAccepted = true
        )
    }
    val topTask = TopTask(
        taskId = "1",
        priority = TaskPriority.HIGH,
        creationDate = LocalDateTime(2023, 12, 31, 23, 59),
        title = "Пример задачи для превью",
        status = TaskState.NEW,
        reason = "101  Департамент котиков",
        instruction = "Инструкция по выполнению задачи",
        products = products,
        systemCode = TaskSystemCode.UNKNOWN,
        assignee = TaskAssignee(
            id = -1,
            name = "Иванов И.И.",
            role = "Исполнитель",
            contactPhones = null
        )
    )

    HaloTheme {
        // The content takes the Scaffold padding through its modifier, so it stays inside the area
        // the Scaffold reserves.
        Scaffold(
            topBar = {},
            containerColor = HaloTheme.colors.surface_0d7
        ) { paddingValues ->
            SuccessContent(
                topTask = topTask.toUiTopTask(),
                productIntents = UiProductIntents(),
                currentFilter = FilterByProductStatusShelf.ALL,
                productCountByFilter = FilterByProductStatusShelf.entries.map {
                    // The counts are fixed, not computed from products: ALL shows 20 and every
                    // other filter 10, although the list holds 11 items.
                    ProductCountByFilter(
                        filter = it,
                        count = if (it == FilterByProductStatusShelf.ALL) 20 else 10
                    )
                },
                header = {
                    PreviewTaskHeader(topTask)
                },
                modifier = Modifier.padding(paddingValues)
            )
        }
    }
}

// Preview with a task that has no products.
@Preview
@Composable
private fun PreviewEmpty() {
    val topTask = TopTask(
        taskId = "1",
        priority = TaskPriority.HIGH,
        creationDate = LocalDateTime(2023, 12, 31, 23, 59),
        title = "Пример задачи для превью",
        status = TaskState.NEW,
        reason = "101",
        instruction = "Инструкция по выполнению задачи",
        products = emptyList(),
        systemCode = TaskSystemCode.UNKNOWN,
        assignee = TaskAssignee(
            id = -1,
            name = "Иванов И.И.",
            role = "Исполнитель",
            contactPhones = null
        )
    )

    HaloTheme {
        Scaffold(
            topBar = {},
            containerColor = HaloTheme.colors.surface_0d7
        ) { paddingValues ->
            SuccessContent(
                topTask = topTask.toUiTopTask(),
                productIntents = UiProductIntents(),
                currentFilter = FilterByProductStatusShelf.CHECK_SHELF,
                productCountByFilter = FilterByProductStatusShelf.entries.map {
                    // The counts are fixed, not taken from the product list, so the badges claim
                    // 11 products while the task holds none, and the selected CHECK_SHELF filter
                    // has a count of 0.
                    ProductCountByFilter(
                        filter = it,
                        count = when (it) {
                            FilterByProductStatusShelf.ALL -> 11
                            FilterByProductStatusShelf.CHECK_SHELF -> 0
                            FilterByProductStatusShelf.CHECK_STOCK -> 11
                        }
                    )
                },
                header = {
                    PreviewTaskHeader(topTask)
                },
                modifier = Modifier.padding(paddingValues)
            )
        }
    }
}
