/*
 * Renders the bakery task detail screen and holds sample data for its previews.
 * BakeryTaskComponent.Content reads the component's uiState and passes it to
 * BakeryTaskScreenContent. That function wraps a Scaffold in a full-screen loader and fills a
 * LazyColumn with a fixed header row, followed by error, placeholder or success rows chosen from
 * the DataState. User actions go back to the component only as BakeryTaskComponent.Intent values
 * through postIntent, and bottom sheets are composed after the screen from the component's
 * bottomSheetSlot. The preview builders at the end derive a BakeryTask's totals and counts from a
 * BakeryPositionList, so those numbers always match the sample positions.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import evmebex.features.tasks.details.bakery.presentation.generated.resources.Res
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__default_error
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__screen_title

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Question
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.removeKeyboardFocusOnTouch
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskPriority
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.mapper.toTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPosition
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPositionAddedMethod
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.filter.BakeryPositionsFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.list.BakeryPositionGroup
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.list.BakeryPositionGroupKey
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.list.BakeryPositionList
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.task.BakeryPeriod
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.task.BakeryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.completeTaskBottomSheet.Content
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.compose.bakeryPositionItem.BakeryPositionItemPlaceholder
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.compose.bottomBar.BakeryTaskBottomBar
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.compose.header.BakeryTaskHeaderMetrics
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.compose.list.successContent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.filterBottomSheet.Content
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.mapper.toUiBakeryPositionGroups
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.Content
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.PreviewTaskInfoContent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model.mapper.toUiTaskInfo
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState
import ru.x5.dalnetra.taskManager.features.utils.dataState.dataOrNull

/**
 * UI tests find the back button by this tag.
 */
private const val BAKERY_TASK_BACK_BUTTON_TAG = "BakeryTask_BackButton"
private const val BAKERY_TASK_ERROR_TAG = "BakeryTask_Error"
/**
 * Stable LazyColumn key for the header row, so the header keeps its identity while the rows under
 * it switch between loading, error and success.
 */
private const val BAKERY_TASK_HEADER_KEY = "BakeryTask_Header"
/**
 * Placeholder keys join this prefix with the row index, giving "BakeryPositionPlaceholder_0"
 * through "_2". They stay distinct from the header key, so every key in the list is unique.
 */
private const val BAKERY_POSITION_PLACEHOLDER_KEY_PREFIX = "BakeryPositionPlaceholder_"
/**
 * Number of skeleton rows that loadingContent emits while the task is Initial or Loading.
 */
private const val BAKERY_POSITION_PLACEHOLDER_COUNT = 3

/**
 * Binds the component to the screen. The screen and the header metrics lambda read the same state
 * snapshot, so both see the same isFactPending value. The task info header comes from
 * taskInfoComponent, and the bakery metrics are injected into it through innerExtraUI.
 */
@Suppress("LongMethod")
@Composable
fun BakeryTaskComponent.Content(
    modifier: Modifier = Modifier,
) {
    BaseScreenComponentContent(
        component = this@Content,
    ) {
        // The state is read once per recomposition and shared by the screen call and the header
        // metrics lambda below.
        val state = uiState.value
        val snackbarHost = snackbar

        BakeryTaskScreenContent(
            state = state,
            modifier = modifier,
            postIntent = ::postIntent,
            snackbarHost = snackbarHost,
            taskInfoContent = { task ->
                taskInfoComponent.Content(
                    innerExtraUI = { BakeryTaskHeaderMetricsContent(task, state.isFactPending) },
                )
            },
        )

        // The slot is subscribed as Compose state, so opening or closing a sheet recomposes this
        // block. The when covers both child types plus null, where null means no sheet is open and
        // nothing is drawn.
        when (val child = bottomSheetSlot.subscribeAsState().value.child?.instance) {
            is BakeryTaskComponent.Child.CompleteTaskBottomSheet -> {
                child.component.Content(Modifier)
            }
            is BakeryTaskComponent.Child.PositionFilters -> {
                child.component.Content()
            }
            null -> {}
        }
    }
}

/**
 * Stateless screen body that gets everything through parameters. Every parameter except state has
 * a default, so it can be called with state alone.
 */
@Suppress("LongMethod", "LongParameterList")
@Composable
private fun BakeryTaskScreenContent(
    state: BakeryTaskComponent.State,
    modifier: Modifier = Modifier,
    postIntent: (BakeryTaskComponent.Intent) -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    taskInfoContent: @Composable (BakeryTask?) -> Unit = {},
) {
    val uiBakeryTaskState = state.uiBakeryTaskState
    // The header row uses dataOrNull. The bottom bar only needs the task from the Success cast on
    // the next line, so the header and bottom bar can differ in which states they show data.
    val preview = uiBakeryTaskState.dataOrNull()
    // Non-null only when the state is DataState.Success. The bottom bar is composed only in that
    // case.
    val bakeryTask = (uiBakeryTaskState as? DataState.Success)?.data?.task
    // Group expansion state is kept by rememberSaveable with taskId as its input. It survives
    // recreation and starts fresh when taskId changes.
    val positionGroupsState = rememberBakeryPositionGroupsState(taskId = state.taskId)

    // The loader wraps the whole Scaffold, and state.fullScreenLoader switches it on.
    LegacyFullScreenLoader(
        visible = state.fullScreenLoader,
        modifier = modifier,
    ) {
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .removeKeyboardFocusOnTouch(),
            topBar = {
                BakeryTaskTopBar(
                    onBackClick = { postIntent(BakeryTaskComponent.Intent.OnBack) },
                    onInstructionClick = { postIntent(BakeryTaskComponent.Intent.InstructionClick) },
                )
            },
            bottomBar = {
                if (bakeryTask != null) {
                    // enabled is passed as false while preparation is in progress or the
                    // full-screen loader is showing. The scanner click posts the nested
                    // RequiresTaskPreparation.ScannerClick intent, unlike the print and finish
                    // clicks.
                    BakeryTaskBottomBar(
                        isReadOnly = state.isReadOnly,
                        enabled = !state.preparationInProgress && !state.fullScreenLoader,
                        onPrintClick = { postIntent(BakeryTaskComponent.Intent.PrintClick) },
                        onFinishClick = { postIntent(BakeryTaskComponent.Intent.CompleteTaskClick) },
                        onScannerClick = { postIntent(BakeryTaskComponent.Intent.RequiresTaskPreparation.ScannerClick) },
                    )
                }
            },
            snackbarHost = snackbarHost,
            containerColor = HaloTheme.colors.surface,
        ) { contentPadding ->
            val listState: LazyListState = rememberLazyListState()

            // The Scaffold's contentPadding is applied to the list, so rows are not placed under
            // the top and bottom bars.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPadding),
                state = listState,
            ) {
                // The header is always the first item in every DataState. It gets preview?.task,
                // which may be null, and then a m4 spacer.
                item(key = BAKERY_TASK_HEADER_KEY) {
                    taskInfoContent(preview?.task)
                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                }

                // This when is exhaustive over DataState. Error adds one retry item, Initial and
                // Loading add placeholders, and Success delegates to successContent with the
                // remembered group state.
                when (uiBakeryTaskState) {
                    is DataState.Error -> {
                        errorContent(
                            onRetryClick = { postIntent(BakeryTaskComponent.Intent.RetryLoadingClick) }
                        )
                    }
                    // Initial and Loading look the same: three skeleton position rows.
                    DataState.Initial, is DataState.Loading -> loadingContent()
                    is DataState.Success -> successContent(
                        uiBakeryTask = uiBakeryTaskState.data,
                        positionGroupsState = positionGroupsState,
                        isEditing = !state.isReadOnly,
                        postIntent = postIntent,
                    )
                }
            }
        }
    }
}

/**
 * Adds BAKERY_POSITION_PLACEHOLDER_COUNT items keyed by prefix plus index. Each placeholder gets
 * the caller's modifier plus horizontal m8 and vertical m1 padding.
 */
private fun LazyListScope.loadingContent(
    modifier: Modifier = Modifier,
) {
    items(
        count = BAKERY_POSITION_PLACEHOLDER_COUNT,
        key = { index -> "$BAKERY_POSITION_PLACEHOLDER_KEY_PREFIX$index" }
    ) {
        BakeryPositionItemPlaceholder(
            modifier = modifier
                .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m1)
        )
    }
}

/**
 * Creates BakeryPositionGroupsState with its default arguments. BakeryPositionGroupsState.saver
 * saves and restores it, and it is rebuilt whenever taskId changes.
 */
@Suppress("TestOnly")
@Composable
private fun rememberBakeryPositionGroupsState(
    taskId: String,
): BakeryPositionGroupsState = rememberSaveable(
    taskId,
    saver = BakeryPositionGroupsState.saver,
) {
    BakeryPositionGroupsState()
}

/**
 * Renders nothing for a null task, for example while the header is still loading. Otherwise it
 * forwards the task's fact and plan totals and its filled and total position counts. isFactPending
 * defaults to false for callers that have no screen state.
 */
@Composable
private fun BakeryTaskHeaderMetricsContent(
    task: BakeryTask?,
    isFactPending: Boolean = false,
) {
    if (task == null) {
        return
    }

    BakeryTaskHeaderMetrics(
        factTotal = task.factTotal,
        planTotal = task.planTotal,
        positionsFilledCount = task.positionsFilledCount,
        positionsTotalCount = task.positionsTotalCount,
        isFactPending = isFactPending,
    )
}

/**
 * Adds one unkeyed item holding the error state, filled to full size and tagged for tests. Its
 * button calls onRetryClick, which the screen maps to RetryLoadingClick.
 */
private fun LazyListScope.errorContent(
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    item {
        HaloErrorState(
            text = stringResource(Res.string.features_tasks_details_bakery__default_error),
            onButtonClick = onRetryClick,
            modifier = modifier
                .fillMaxSize()
                .testTag(BAKERY_TASK_ERROR_TAG),
        )
    }
}

/**
 * Top bar with a back arrow and an instruction (question) action. Both only call the lambdas they
 * are given.
 */
@Composable
private fun BakeryTaskTopBar(
    onBackClick: () -> Unit,
    onInstructionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val title = stringResource(Res.string.features_tasks_details_bakery__screen_title)
    // The bar uses surfaceContainerLow, while the Scaffold body uses surface.
    val colors = HaloTopBarDefaults.colors(container = HaloTheme.colors.surfaceContainerLow)
    HaloTopBar(
        title = title,
        modifier = modifier,
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick,
                modifier = Modifier.testTag(BAKERY_TASK_BACK_BUTTON_TAG),
            ) {
                Icon(HaloIcons.X24.ArrowLeft)
            }
        },
        actions = {
            IconButton(
                onClick = onInstructionClick,
                modifier = Modifier.testTag("LocalInventoryTaskScreenContent_InstructionButton"),
            ) {
                Icon(HaloIcons.X24.Question)
            }
        },
        colors = colors,
    )
}

@Composable
@Preview
private fun BakeryTaskContentPreview() {
    HaloTheme {
    }
}

@Composable
@Preview
private fun BakeryTaskLoadingPreview() {
    HaloTheme {
    }
}

@Composable
@Preview
private fun BakeryTaskErrorPreview() {
    HaloTheme {
    }
}

@Composable
@Preview
private fun BakeryTaskBakingProgramContentPreview() {
    HaloTheme {
    }
}

@Composable
@Preview
private fun BakeryTaskArchivePreview() {
    HaloTheme {
    }
}

@Composable
@Preview
private fun BakeryTaskNotFilledReasonBannerPreview() {
    HaloTheme {
    }
}

/**
 * Builds a TaskInfoComponent.State for previews. A task is mapped through toTaskInfo and then
 * toUiTaskInfo and wrapped in Success, and a null task anywhere in that chain gives Loading. The
 * same header metrics content as the real screen is injected.
 */
@Composable
private fun BakeryTaskPreviewTaskInfo(
    task: BakeryTask?,
) {
    PreviewTaskInfoContent(
        state = TaskInfoComponent.State(
            uiTaskInfo = task?.toTaskInfo()?.toUiTaskInfo()?.let { uiTaskInfo -> DataState.Success(uiTaskInfo) }
                ?: DataState.Loading(),
        ),
        innerExtraUI = { BakeryTaskHeaderMetricsContent(task = task) },
    )
}

/**
 * Returns a state with every group of uiBakeryTask expanded, using the group ids in list order. It
 * uses plain remember keyed on uiBakeryTask, so nothing is saved across recreation, and a new
 * state is built when the key changes.
 */
@Suppress("TestOnly")
@Composable
fun rememberExpandedPositionGroupsState(
    uiBakeryTask: UiBakeryTask,
): BakeryPositionGroupsState = androidx.compose.runtime.remember(uiBakeryTask) {
    BakeryPositionGroupsState(
        expandedGroupIds = uiBakeryTask.positionGroups.map { group -> group.id },
    )
}

/**
 * Derives the task totals from the positions. With the baking order list, the positions are manual
 * (plan null, fact 4), order-position-1 (plan 10, fact null) and order-position-2 (plan 10, fact
 * 6). That gives factTotal 4+6=10, planTotal 10+10=20 with the null plan skipped,
 * positionsTotalCount 3 and positionsFilledCount 2.
 */
fun createPreviewContent(
    positionList: BakeryPositionList,
): UiBakeryTask {
    // Manually added positions come first, followed by each group's positions in group order.
    val positions = positionList.manuallyAdded + positionList.groups.flatMap { group -> group.positions }
    val task = BakeryTask(
        taskId = "3514050",
        name = "План выпечки до открытия",
        description = null,
        instruction = null,
        priority = TaskPriority.HIGH,
        state = TaskState.IN_PROGRESS,
        taskAssignee = null,
        departmentName = "Пекарня",
        period = BakeryPeriod.MORNING,
        deadline = LocalDateTime(2026, 7, 30, 9, 0),
        completedAt = null,
        completionMethod = null,
        notFilledReason = null,
        notFilledComment = null,
        isBlocked = false,
        factTotal = positions.mapNotNull { position -> position.factQty }.sum(),
        planTotal = positions.mapNotNull { position -> position.planQty }.sum(),
        positionsTotalCount = positions.size,
        positionsFilledCount = positions.count { position -> position.factQty != null },
        positions = positions,
    )

    // The UI model pairs the task with groups mapped by toUiBakeryPositionGroups and a default
    // BakeryPositionsFilter. notFilledReason is null.
    return UiBakeryTask(
        task = task,
        notFilledReason = null,
        positionGroups = positionList.toUiBakeryPositionGroups(),
        filter = BakeryPositionsFilter(),
    )
}

/**
 * Sample list with one manual position that has no plan, plus one group keyed by baking order 1
 * and a program. In that group, one position is unfilled and one is a filled promo.
 */
@Suppress("MagicNumber")
fun createBakingOrderPreviewPositionList(): BakeryPositionList {
    val manuallyAdded = listOf(
        previewPosition(
            id = "manual-position",
            name = "Багет с чесноком",
            planQty = null,
            factQty = 4,
            addedMethod = BakeryPositionAddedMethod.MANUAL,
        ),
    )
    // Both grouped positions carry the same bakingOrderNo and bakingProgram as their group key.
    val groups = listOf(
        BakeryPositionGroup(
            key = BakeryPositionGroupKey.BakingOrderProgram(
                orderNo = 1,
                program = "Дефрост",
            ),
            positions = listOf(
                previewPosition(
                    id = "order-position-1",
                    name = "Слойка с малиной",
                    bakingOrderNo = 1,
                    bakingProgram = "Дефрост",
                ),
                previewPosition(
                    id = "order-position-2",
                    name = "Круассан классический",
                    bakingOrderNo = 1,
                    bakingProgram = "Дефрост",
                    factQty = 6,
                    isPromo = true,
                ),
            ),
        ),
    )

    return BakeryPositionList(
        manuallyAdded = manuallyAdded,
        groups = groups,
    )
}

/**
 * Sample with two program-keyed groups and no manual positions. Through createPreviewContent it
 * gives factTotal 10, planTotal 20, positionsTotalCount 2 and positionsFilledCount 1.
 */
private fun createBakingProgramPreviewPositionList(): BakeryPositionList {
    val groups = listOf(
        BakeryPositionGroup(
            key = BakeryPositionGroupKey.BakingProgram("Дефрост"),
            positions = listOf(
                previewPosition(
                    id = "program-position-1",
                    name = "Улитка с корицей",
                    bakingProgram = "Дефрост",
                ),
            ),
        ),
        BakeryPositionGroup(
            key = BakeryPositionGroupKey.BakingProgram("Программа 3"),
            positions = listOf(
                previewPosition(
                    id = "program-position-2",
                    name = "Булочка с маком",
                    bakingProgram = "Программа 3",
                    factQty = 10,
                ),
            ),
        ),
    )

    // An empty manuallyAdded list means createPreviewContent takes its positions from the groups
    // alone.
    return BakeryPositionList(
        manuallyAdded = emptyList(),
        groups = groups,
    )
}

/**
 * Every preview position shares the same PLU, and only id and
 * name tell them apart. By default a position has plan 10, no fact and AUTO origin.
 */
@Suppress("LongParameterList", "MagicNumber")
private fun previewPosition(
    id: String,
    name: String,
    planQty: Int? = 10,
    factQty: Int? = null,
    bakingOrderNo: Int? = null,
    bakingProgram: String? = null,
    isPromo: Boolean = false,
    addedMethod: BakeryPositionAddedMethod = BakeryPositionAddedMethod.AUTO,
): BakeryPosition = BakeryPosition(
    defrostingTime = null,
    itemsPerBakingSheet = null,
    id = id,
    plu = "4477031",
    rawMaterialPlu = null,
    name = name,
    thumbnailPhotoUrl = null,
    planQty = planQty,
    factQty = factQty,
    bakingOrderNo = bakingOrderNo,
    bakingProgram = bakingProgram,
    isPromo = isPromo,
    addedMethod = addedMethod,
)
