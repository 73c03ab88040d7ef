package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.screen

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_default_error_text
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_positions
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_screen_title
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.components.icon.HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskPriority
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.TaskAssignee
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model.UiTaskAssignee
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model.UiTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LocalInventoryTaskProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LocalInventoryTaskProductSyncStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSubstatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.OriginTypeLITask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.LocalInventoryTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.bottomBar.LocalInventoryBottomBar
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.LocalInventoryTaskDomainData
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiLocalInventoryBottomBarState
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiProductStatusFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiSortMode
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.card.ControlFooterState
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.card.UiLocalInventoryProductCard
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.card.UiProductCardHeader
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.common.UiProductHistorySection
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.screen.substatusContent.SubstatusPendingTransactionContent
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState
import ru.x5.dalnetra.taskManager.features.utils.dataState.asSuccessState

@Composable
fun LocalInventoryTaskScreenContent(
    state: LocalInventoryTaskComponent.State,
    postIntent: (LocalInventoryTaskComponent.Intent) -> Unit = {},
    snackbarHost: @Composable (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    bottomBar: @Composable () -> Unit = {},
    taskInfoContent: @Composable () -> Unit = { }
) {
    // The list state is created here rather than inside the LazyColumn, because the top bar colour
    // has to read which items are visible.
    val lazyListState = rememberLazyListState()
    // Цвет топбара зависит от того, виден ли на экране один из заголовочных элементов списка
    val isHeaderVisible by remember {
        // derivedStateOf reads layoutInfo on every scroll frame but only publishes a change when
        // the Boolean flips. The colour animation therefore restarts only when the header appears
        // or disappears, not on each scroll step.
        derivedStateOf {
            lazyListState.layoutInfo.visibleItemsInfo.any {
                // Only these four keys count as header items. While any of them is on screen the
                // top bar uses surfaceContainerLow, and once all have scrolled off it switches to
                // onPrimary. Product rows never count, whatever their key.
                it.key in setOf(LOADING_CONTENT_KEY, PENDING_CONTENT_KEY, ERROR_CONTENT_KEY, TASK_INFO_KEY)
            }
        }
    }

    // The colour change is animated, so scrolling past the header fades between the two colours
    // instead of snapping.
    val topAppBarContainerColor by animateColorAsState(
        if (isHeaderVisible) HaloTheme.colors.surfaceContainerLow else HaloTheme.colors.onPrimary
    )

    // imePadding sits on the Scaffold itself, so the top bar, list and bottom bar are all inset
    // when the keyboard opens. Quantity fields in the list stay reachable that way.
    Scaffold(
        modifier = modifier.imePadding(),
        topBar = {
            LocalInventoryTopBar(
                onBackClick = { postIntent(LocalInventoryTaskComponent.Intent.BackClick) },
                onInstructionClick = { postIntent(LocalInventoryTaskComponent.Intent.InstructionClick) },
                containerColor = topAppBarContainerColor,
                isDebug = state.isDebug,
                onDebugClearDatabaseClick = { postIntent(LocalInventoryTaskComponent.Intent.DebugClearDatabase) }
            )
        },
        bottomBar = { bottomBar() },
        snackbarHost = snackbarHost ?: {}
    ) { paddings ->
        LazyColumn(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(paddings)
                .fillMaxSize(),
            state = lazyListState,
        ) {

            // The task info item is emitted first in every content state (loading, error and
            // success). That keeps the top bar in the header colour at the top of the list even
            // before content arrives.
            item(
                key = TASK_INFO_KEY,
            ) {
                taskInfoContent()
            }

            // Initial and Loading render the same placeholder, so the first frame before any
            // request looks identical to an in-flight load.
            when (val contentState = state.contentState) {
                DataState.Initial,
                is DataState.Loading -> loadingContent()

                is DataState.Error -> item(
                    key = ERROR_CONTENT_KEY
                ) {
                    // fillParentMaxSize sizes the error item to the LazyColumn viewport, so the
                    // retry state fills the screen below the task info instead of collapsing to
                    // its content height.
                    ErrorContent(
                        modifier = Modifier.fillParentMaxSize(),
                        exception = contentState.e,
                        onRetryClick = { postIntent(LocalInventoryTaskComponent.Intent.RetryClick) },
                    )
                }

                is DataState.Success -> successContent(
                    positionsSectionState = contentState.data.positionsSectionState,
                    taskSubstatus = contentState.data.uiLocalInventoryTaskExtraInfo.substatus,
                    selectedSort = state.uiSortMode,
                    postIntent = postIntent
                )
            }
        }
    }
}

/**
 * Содержимое успешного состояния в зависимости от подстатуса заявки:
 * список товаров или баннер ожидания.
 * */
private fun LazyListScope.successContent(
    positionsSectionState: LocalInventoryPositionsSectionState,
    taskSubstatus: LocalInventoryTaskSubstatus,
    selectedSort: UiSortMode,
    postIntent: (LocalInventoryTaskComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // NULL_STATUS is grouped with the counting substatuses and shows the product list. Substatuses
    // not listed here fall into else, and the list then holds only the task info item.
    when (taskSubstatus) {
        LocalInventoryTaskSubstatus.NULL_STATUS,
        LocalInventoryTaskSubstatus.COUNT,
        LocalInventoryTaskSubstatus.RECOUNT,
        LocalInventoryTaskSubstatus.CHECK_DIFF -> localInventoryPositionsSection(
            state = positionsSectionState,
            taskSubstatus = taskSubstatus,
            selectedSort = selectedSort,
            modifier = modifier,
            onFilterClick = { postIntent(LocalInventoryTaskComponent.Intent.FilterChipClick(it)) },
            onGoToAllProductsClick = { postIntent(LocalInventoryTaskComponent.Intent.GoToAllProductsClick) },
            onProductImageClick = { postIntent(LocalInventoryTaskComponent.Intent.ProductImageClick(it)) },
            onProductHistoryClick = { postIntent(LocalInventoryTaskComponent.Intent.ProductHistoryClick(it)) },
            onProductQuantityIncrement = { postIntent(LocalInventoryTaskComponent.Intent.ProductQuantityIncrement(it)) },
            onProductQuantityDecrement = { postIntent(LocalInventoryTaskComponent.Intent.ProductQuantityDecrement(it)) },
            onProductQuantityValueChange = { plu, value -> postIntent(LocalInventoryTaskComponent.Intent.ProductQuantityValueChange(plu, value)) },
            onProductClick = { postIntent(LocalInventoryTaskComponent.Intent.ProductClick(it)) },
            onProductSelectionToggle = { postIntent(LocalInventoryTaskComponent.Intent.ProductSelectionToggle(it)) },
            onToggleAllProductSelection = { postIntent(LocalInventoryTaskComponent.Intent.ToggleAllProductSelection) },
            onSortClick = { postIntent(LocalInventoryTaskComponent.Intent.SortClick) },
            onFilterProductClick = { postIntent(LocalInventoryTaskComponent.Intent.FilterProductClick) },
            onResetFilterClick = { postIntent(LocalInventoryTaskComponent.Intent.ResetFilter) },
        )

        // These three substatuses replace the product list with a single pending banner. The
        // product data stays in state but is not rendered.
        LocalInventoryTaskSubstatus.CHECK_DIFF_CALC,
        LocalInventoryTaskSubstatus.REQUESTED_COMPLETION_IN_GK,
        LocalInventoryTaskSubstatus.WAITING_COMPLETION_IN_GK -> {
            item(
                key = PENDING_CONTENT_KEY,
            ) {
                // The refresh-button flag is read from the positions section state even here,
                // where that section's products are not shown.
                val showRefreshButtonOnPendingStatus = positionsSectionState.showRefreshButtonOnPendingStatus
                SubstatusPendingTransactionContent(
                    taskSubstatus = taskSubstatus,
                    showRefreshButtonOnPendingStatus = showRefreshButtonOnPendingStatus,
                    modifier = modifier.fillMaxWidth()
                        .padding(
                            horizontal = HaloTheme.spacings.m20,
                            vertical = PENDING_SUBSTATUS_VERTICAL_PADDING.dp
                        ),
                    onRetryClick = { postIntent(LocalInventoryTaskComponent.Intent.RetryClick) },
                )
            }
        }

        else -> {
            /*nothing*/
        }
    }
}

private fun LazyListScope.loadingContent(
    modifier: Modifier = Modifier
) {

    item(
        key = LOADING_CONTENT_KEY,
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 100.dp),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(Res.string.local_inventory_positions),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleMedium,
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8)
            )
        }
    }
    // An empty, unkeyed item follows the loading header. It draws nothing and has no key from the
    // header set, so it never affects the top bar colour.
    item { }
}

@Composable
private fun ErrorContent(
    exception: Exception,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val defaultErrorText = stringResource(Res.string.local_inventory_default_error_text)
    HaloErrorState(
        message = defaultErrorText,
        onRetryClick = onRetryClick,
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 100.dp)
            .testTag("LocalInventoryTaskScreenContent_RetryButton")
    )
}

/**
 * Both icon buttons carry test tags. UI tests locate the back and instruction buttons by these
 * strings, so renaming a tag breaks those lookups.
 */
@Composable
private fun LocalInventoryTopBar(
    onBackClick: () -> Unit,
    onInstructionClick: () -> Unit,
    containerColor: Color,
    modifier: Modifier = Modifier,
    isDebug: Boolean = true,
    onDebugClearDatabaseClick: () -> Unit = {},
) {
    HaloTopBar(
        title = stringResource(Res.string.local_inventory_screen_title),
        modifier = modifier,
        navigationIcon = {
            IconButton(
                onClick = onBackClick,
                modifier = Modifier
                    .testTag("LocalInventoryTaskScreenContent_BackButton")
            ) {
                HaloIcon(
                    image = HaloIcons.ArrowLeft
                )
            }
        },
        actions = {
            IconButton(
                onClick = onInstructionClick,
                modifier = Modifier
                    .testTag("LocalInventoryTaskScreenContent_InstructionButton")
            ) {
                HaloIcon(
                    image = HaloIcons.QuestionCircle
                )
            }
        },
        colors = HaloTopBarDefaults.colors(
            containerColor = containerColor,
        ),
    )
}

/**
 * Keys in one LazyColumn must be unique, and Compose throws on a duplicate. No other item in this
 * list may reuse these four strings, or the header-visibility check would also match that item.
 */
private const val LOADING_CONTENT_KEY = "loading"
private const val PENDING_CONTENT_KEY = "pending"
private const val ERROR_CONTENT_KEY = "error"
private const val TASK_INFO_KEY = "taskInfo"

/**
 * The value is in dp, converted with .dp at the call site. Horizontal padding comes from the theme
 * spacing instead.
 */
private const val PENDING_SUBSTATUS_VERTICAL_PADDING = 8

@Composable
private fun LocalInventoryTaskScreenContentPreview() {
    val bottomBarState = UiLocalInventoryBottomBarState.WithCompleteButton(
        onNoClick = {},
        onYesClick = {}
    )
    // Previews wrap the screen in HaloTheme because the content reads colours, spacings and
    // typography from it.
    HaloTheme {
        LocalInventoryTaskScreenContent(
            state = LocalInventoryTaskComponent.State(
                extraInfoData = createPreviewUiLocalInventoryTaskExtraInfo().asSuccessState(),
                contentState = createPreviewContentState().asSuccessState(),
            ),
            bottomBar = {
                LocalInventoryBottomBar(
                    bottomBarState = bottomBarState
                )
            },
            taskInfoContent = {}
        )
    }
}


@Composable
private fun LocalInventoryTaskScreenContentScannerOnlyPreview() {
    val bottomBarState = UiLocalInventoryBottomBarState.ScannerOnly(
        onAllClick = {}
    )
    // This preview differs from the first one only in the bottom bar, which is ScannerOnly instead
    // of WithCompleteButton.
    val state = LocalInventoryTaskComponent.State(
        extraInfoData = createPreviewUiLocalInventoryTaskExtraInfo().asSuccessState(),
        contentState = createPreviewContentState().asSuccessState(),
    )
    HaloTheme {
        LocalInventoryTaskScreenContent(
            state = state,
            bottomBar = {
                LocalInventoryBottomBar(
                    bottomBarState = bottomBarState
                )
            },
            taskInfoContent = {}
        )

    }
}

@Composable
private fun LocalInventoryTaskScreenContentEmptyProductsPreview() {
    HaloTheme {
        LocalInventoryTaskScreenContent(
            state = LocalInventoryTaskComponent.State(
                extraInfoData = createPreviewUiLocalInventoryTaskExtraInfo().asSuccessState(),
            )
        )
    }
}

/**
 * Only contentState is set here, so the screen shows the task info slot followed by the loading
 * title block.
 */
@Composable
private fun LocalInventoryTaskScreenContentLoadingPreview() {
    HaloTheme {
        LocalInventoryTaskScreenContent(
            state = LocalInventoryTaskComponent.State(
                contentState = DataState.Loading(),
            )
        )
    }
}

/**
 * The exception message "Test error" does not appear on screen. ErrorContent always shows the
 * default error string.
 */
@Composable
private fun LocalInventoryTaskScreenContentErrorPreview() {
    HaloTheme {
        LocalInventoryTaskScreenContent(
            state = LocalInventoryTaskComponent.State(
                extraInfoData = createPreviewUiLocalInventoryTaskExtraInfo().asSuccessState(),
                contentState = DataState.Error(Exception("Test error")),
            )
        )
    }
}

/**
 * CHECK_DIFF_CALC with an empty products list shows that this substatus renders the pending
 * banner, whether or not products exist.
 */
@Composable
private fun SubstatusCheckDiffCalcPreview() {
    HaloTheme {
        LocalInventoryTaskScreenContent(
            state = LocalInventoryTaskComponent.State(
                extraInfoData = createPreviewUiLocalInventoryTaskExtraInfo(
                    substatus = LocalInventoryTaskSubstatus.CHECK_DIFF_CALC
                ).asSuccessState(),
                contentState = createPreviewContentState(
                    state = createPreviewPositionsSectionState(
                        products = emptyList()
                    ),
                ).asSuccessState(),
            ),
        )
    }
}

/**
 * CHECK_DIFF stays in the list branch. Paired with footers on every card, this preview shows the
 * counting controls in that substatus.
 */
@Composable
private fun LocalInventoryTaskScreenContentCheckDiffPreview() {
    HaloTheme {
        LocalInventoryTaskScreenContent(
            state = LocalInventoryTaskComponent.State(
                extraInfoData = createPreviewUiLocalInventoryTaskExtraInfo(
                    substatus = LocalInventoryTaskSubstatus.CHECK_DIFF
                ).asSuccessState(),
                contentState = createPreviewContentState(
                    state = createPreviewPositionsSectionState(
                        products = createPreviewProductsCheckDiff()
                    ),
                ).asSuccessState(),
            ),
            bottomBar = {
                LocalInventoryBottomBar(
                    bottomBarState = UiLocalInventoryBottomBarState.WithCompleteButton(
                        onNoClick = {},
                        onYesClick = {}
                    )
                )
            }
        )

    }
}

private fun createPreviewDomainProducts(): List<LocalInventoryTaskProduct> {
    return listOf(
        LocalInventoryTaskProduct(
            id = "preview_001",
            code = "1234567",
            name = "Preview товар 1",
            unit = ProductUnit.ST,
            imageUrl = "https://example.com/photo1.jpg",
            thumbnailUrl = "https://example.com/thumb1.jpg",
            calculateQuantityAdd = 2.0,
            quantityAdd = 1,
            quantity = 5.0,
            calculateQuantity = 2.0,
            sellingPrice = 999.99,
            null,
            syncStatus = LocalInventoryTaskProductSyncStatus.SENT,
            previousTaskProductStatus = emptyList(),
            lastScanDate = null
        ),
        LocalInventoryTaskProduct(
            id = "preview_002",
            code = "7654321",
            name = "Preview товар 2",
            unit = ProductUnit.ST,
            imageUrl = "https://example.com/photo2.jpg",
            thumbnailUrl = "https://example.com/thumb2.jpg",
            calculateQuantityAdd = null,
            quantityAdd = 3,
            quantity = 2.5,
            calculateQuantity = 1.5,
            sellingPrice = 1499.0,
            null,
            syncStatus = LocalInventoryTaskProductSyncStatus.SENT,
            previousTaskProductStatus = emptyList(),
            lastScanDate = null
        ),
        LocalInventoryTaskProduct(
            id = "preview_003",
            code = "1122334",
            name = "Preview товар 3",
            unit = ProductUnit.ST,
            imageUrl = null,
            thumbnailUrl = null,
            calculateQuantityAdd = 5.0,
            quantityAdd = null,
            quantity = 10.0,
            calculateQuantity = null,
            sellingPrice = 299.5,
            null,
            syncStatus = LocalInventoryTaskProductSyncStatus.SENT,
            previousTaskProductStatus = emptyList(),
            lastScanDate = null
        )
    )
}

private fun createPreviewDomainData(
    substatus: LocalInventoryTaskSubstatus,
    products: List<LocalInventoryTaskProduct> = createPreviewDomainProducts(),
    selectedIds: Set<String> = emptySet(),
    uiProductStatusFilter: UiProductStatusFilter = UiProductStatusFilter.ALL,
): LocalInventoryTaskDomainData {
    return LocalInventoryTaskDomainData(
        localInventoryTask = LocalInventoryTask(
            id = "123",
            inventoryId = "inventoryId",
            originType = OriginTypeLITask.EMPTY,
            priority = TaskPriority.HIGH,
            state = TaskState.IN_PROGRESS,
            shortDescription = "shortDescription",
            categoryDescription = "categoryDescription",
            storageDescription = null,
            scheduledDate = LocalDateTime(2028, 1, 1, 1, 1),
            departmentName = "departmentName",
            assignee = TaskAssignee(
                id = 1L,
                name = "label",
                position = "position",
                avatar = null
            ),
            substatus = substatus,
            nomenclatureId = null,
            products = products,
            accountingTypeId = "1238302"
        ),
        selectedProductIds = selectedIds,
        uiProductStatusFilter = uiProductStatusFilter
    )
}

private fun createPreviewTaskInfoState(
    taskName: String = "Локальная инвентаризация по графику",
    priority: TaskPriority = TaskPriority.MEDIUM,
    state: TaskState = TaskState.IN_PROGRESS,
    deadLine: LocalDateTime = LocalDateTime(2024, 12, 20, 23, 59),
    executorName: String? = "Иванов И. И."
): TaskInfoComponent.State =
    TaskInfoComponent.State(
        taskInfoState = DataState.Success(
            UiTaskInfo(
                taskNumber = "1",
                priority = priority,
                state = state,
                taskName = taskName,
                taskPrefix = null,
                deadLine = deadLine,
                taskTag = null,
                assignee = executorName?.let {
                    UiTaskAssignee(
                        id = 1L,
                        name = it,
                        position = "Исполнитель",
                        avatar = null,
                        firstName = it.split(" ").firstOrNull() ?: "",
                        middleName = it.split(" ").getOrNull(1) ?: ""
                    )
                }
            )
        )
    )

/**
 * The defaults give 1 of 5 PLU checked and substatus COUNT, so previews that don't override the
 * substatus show the product list rather than the pending banner.
 */
private fun createPreviewUiLocalInventoryTaskExtraInfo(
    totalPlu: Int = 5,
    checkedPlu: Int = 1,
    departmentName: String = "Отдел с очень длинным названием",
    categoryDescription: String = "Крабовые палочки и мясо охлажденные",
    substatus: LocalInventoryTaskSubstatus = LocalInventoryTaskSubstatus.COUNT,
) = UiLocalInventoryTaskExtraInfo(
    totalPlu = totalPlu,
    checkedPlu = checkedPlu,
    departmentName = departmentName,
    categoryDescription = categoryDescription,
    uiHistorySection = UiProductHistorySection(
        calculatedValue = "— шт."
    ),
    isContinueCount = true,
    substatus = substatus,
    storageDescription = null
)

/**
 * Состояние секции товаров для превью.
 * @param products Список продуктов для отображения
 */
private fun createPreviewPositionsSectionState(
    products: List<UiLocalInventoryProductCard> = createPreviewProducts(),
    selectedFilter: UiProductStatusFilter = UiProductStatusFilter.ALL,
) = run {
    val totalCount = products.size
    // A card counts as still to be counted when its calculated value starts with the dash. With
    // the default five cards, four start with "—", giving ALL = 5, TO_BE_COUNTED = 4 and ACCOUNTED
    // = 5 − 4 = 1.
    val toBeCountedCount = products.count { it.historySectionState.calculatedValue.startsWith("—") }
    // Accounted is derived as the remainder, so the three chip counts always satisfy ALL =
    // TO_BE_COUNTED + ACCOUNTED.
    val accountedCount = totalCount - toBeCountedCount

    LocalInventoryPositionsSectionState(
        filterChips = listOf(
            UiFilterChips(
                status = UiProductStatusFilter.ALL,
                count = totalCount
            ),
            UiFilterChips(
                status = UiProductStatusFilter.TO_BE_COUNTED,
                count = toBeCountedCount
            ),
            UiFilterChips(
                status = UiProductStatusFilter.ACCOUNTED,
                count = accountedCount
            )
        ),
        selectedFilter = selectedFilter,
        products = products
    )
}

/**
 * Список продуктов для превью.
 */
private fun createPreviewProducts(): List<UiLocalInventoryProductCard> {
    // Four of the five cards have a dashed calculated value and one has a number. This mix feeds
    // the chip counts computed in createPreviewPositionsSectionState.
    return listOf(
        UiLocalInventoryProductCard(
            header = UiProductCardHeader(
                id = "1",
                name = "Пирожное Медвежонок Барни бисквитное с шоколадной начинкой 150г",
                code = "80103808",
                "",
                null,
            ),
            historySectionState = UiProductHistorySection(
                calculatedValue = "— шт."
            ),
            controlFooterState = null,
            "",
        ),
        UiLocalInventoryProductCard(
            header = UiProductCardHeader(
                id = "2",
                name = "Молоко Простоквашино ультрасупер пупер пастеризованное 1,5л",
                code = "80103809",
                "",
                null,
            ),
            historySectionState = UiProductHistorySection(
                calculatedValue = "— шт."
            ),
            controlFooterState = null,
            "",
        ),
        UiLocalInventoryProductCard(
            header = UiProductCardHeader(
                id = "3",
                name = "Макароны бантики Макфа, 400г",
                code = "80103810",
                "",
                null,
            ),
            historySectionState = UiProductHistorySection(
                calculatedValue = "— шт."
            ),
            controlFooterState = null,
            "",
        ),
        UiLocalInventoryProductCard(
            header = UiProductCardHeader(
                id = "4",
                name = "Яблоки Гренни Смит",
                code = "80103811",
                "",
                null,
            ),
            historySectionState = UiProductHistorySection(
                calculatedValue = "— кг"
            ),
            controlFooterState = null,
            "",
        ),
        UiLocalInventoryProductCard(
            header = UiProductCardHeader(
                id = "5",
                name = "Бананы",
                code = "80103812",
                "",
                null,
            ),
            historySectionState = UiProductHistorySection(
                calculatedValue = "1235 кг"
            ),
            controlFooterState = null,
            "",
        )
    )
}

/**
 * Every card gets the same FullControls footer with scanned quantity "12.34" in KG, regardless of
 * the unit shown in its history section.
 */
private fun createPreviewProductsCheckDiff(): List<UiLocalInventoryProductCard> =
    createPreviewProducts().map { product ->
        product.copy(
            controlFooterState = ControlFooterState.FullControls(
                scannedQuantity = "12.34",
                unit = ProductUnit.KG
            )
        )
    }


/**
 * Содержимое задачи для превью.
 * @param info Дополнительная информация о задаче
 * @param state Состояние секции товаров
 */
private fun createPreviewContentState(
    info: UiLocalInventoryTaskExtraInfo = createPreviewUiLocalInventoryTaskExtraInfo(),
    state: LocalInventoryPositionsSectionState = createPreviewPositionsSectionState(),
) = UiLocalInventoryTask(
    uiLocalInventoryTaskExtraInfo = info,
    positionsSectionState = state
)
