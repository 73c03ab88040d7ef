/*
 * Builds Compose preview screens of the local inventory task from hand-made sample data. Each
 * preview wraps LocalInventoryTaskScreenContent in HaloTheme and passes a
 * LocalInventoryTaskComponent.State whose extraInfoData and contentState are set to success,
 * loading or error, sometimes with a bottom bar. The sample content comes from a chain of
 * factories: card list, then a positions section state that derives chip counts from those cards,
 * then the content state, with the extra info built separately. Default arguments let each preview
 * override only the substatus or product list it needs, and domain-level factories build task and
 * product models in the same way.
 */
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

/**
 * Shows the full screen with the default sample content and a bottom bar holding a complete button
 * whose yes and no callbacks do nothing.
 */
@Composable
private fun LocalInventoryTaskScreenContentPreview() {
    val bottomBarState = UiLocalInventoryBottomBarState.WithCompleteButton(
        onNoClick = {},
        onYesClick = {}
    )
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

/**
 * Uses the same sample data as the preview above, so the only visible difference is the
 * scanner-only bottom bar.
 */
@Composable
private fun LocalInventoryTaskScreenContentScannerOnlyPreview() {
    val bottomBarState = UiLocalInventoryBottomBarState.ScannerOnly(
        onAllClick = {}
    )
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

/**
 * Only extraInfoData is given, so contentState takes whatever default State declares, and the
 * screen is drawn for that default with no bottom bar or task info slot passed.
 */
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
 * Only contentState is set, to Loading, leaving extraInfoData at its default, so this shows the
 * loading branch on its own.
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
 * Extra info succeeds while the content fails, which shows the error branch next to a loaded
 * header; the exception message is only sample text.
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
 * The CHECK_DIFF_CALC substatus is combined with an empty product list, so all three chip counts
 * come out as 0 and the positions section falls into its empty-state item.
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
 * The CHECK_DIFF substatus with every card carrying a FullControls footer shows the count controls
 * on each product, together with the complete-button bottom bar.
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

/**
 * The three domain products differ in which nullable fields are null (image and thumbnail links,
 * calculateQuantityAdd, quantityAdd, calculateQuantity), so the mapping of missing values can be
 * seen side by side. The unnamed null argument fills the parameter at its position in the
 * constructor.
 */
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

/**
 * Wraps a LocalInventoryTask with the given substatus and products into domain data. By default
 * nothing is selected and the ALL filter is chosen, so callers only pass what differs.
 */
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

/**
 * Builds a successful task info state. The assignee exists only when executorName is not null, so
 * passing null previews a task with no executor.
 */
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
                    // Name parts come from splitting on single spaces: "A B C" gives firstName "A"
                    // and middleName "B". A one-word name leaves middleName as an empty string.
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
 * The defaults of 5 total and 1 checked match the five sample cards, one of which has a counted
 * value. The history section uses the dash placeholder value, like the uncounted cards.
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
    // The chip counts are derived rather than typed in, so they always agree with the given
    // product list; an empty list gives 0 for every chip.
    val totalCount = products.size
    // A card counts as still to be counted when its calculated value starts with the dash
    // placeholder. The default sample cards give four such cards out of five, so the chips read
    // ALL 5, TO_BE_COUNTED 4 and ACCOUNTED 1.
    val toBeCountedCount = products.count { it.historySectionState.calculatedValue.startsWith("—") }
    val accountedCount = totalCount - toBeCountedCount

    // The chips are listed as ALL, TO_BE_COUNTED, ACCOUNTED, and the positions section draws them
    // in this list order.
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
    // Five sample cards with ids 1 to 5. The first four hold the dash placeholder in two different
    // units and the last holds a numeric value, which is what the chip-count split above relies
    // on. Every card has a null footer, so none shows count controls.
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
 * Copies every default sample card and gives each the same FullControls footer, with one scanned
 * quantity and unit, keeping ids and history values unchanged so the chip counts stay 5, 4 and 1.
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
