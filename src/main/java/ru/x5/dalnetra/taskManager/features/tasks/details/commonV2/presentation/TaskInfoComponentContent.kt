/*
 * Renders the summary card at the top of a task details screen from a TaskInfoComponent state. The
 * Content extension reads the component's uiState inside MviComponentContent and turns executor
 * taps into ExecutorClick intents. It then hands everything to TaskInfoComponentContent, which
 * switches on the DataState: a placeholder for Initial and Loading, nothing for Error, and
 * SuccessContent for Success. SuccessContent stacks the priority/status row, the task name, a
 * caller slot and the ExecutorComponent. The previews build a fixed state for each of these
 * branches.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import evmebex.features.tasks.details.commonv2.presentation.generated.resources.Res
import evmebex.features.tasks.details.commonv2.presentation.generated.resources.features_task_manager_tasks_common_v2__executor
import evmebex.features.tasks.details.commonv2.presentation.generated.resources.features_task_manager_tasks_common_v2__no_executor
import evmebex.features.tasks.details.commonv2.presentation.generated.resources.features_task_manager_tasks_common_v2__no_executor_position

import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.features.employees.presentation.EmployeeCard
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskPriority
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.common.presentation.components.priorityStatusLabel.TaskPriorityStatusLabel
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.components.DeadlineLabelForDetails
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.components.TaskInfoPlaceholder
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.components.TaskInfoEmployeePhoto
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model.UiTaskAssignee
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model.UiTaskInfo
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState

/**
 * Only TopBarForPreview uses this title, so it appears in previews alone.
 */
private const val TITLE_FOR_PREVIEW = "Задача"

/**
 * Binds the component to the stateless content. It does not pass showDeadline, so the deadline
 * always follows that function's default of true.
 */
@Composable
fun TaskInfoComponent.Content(
    modifier: Modifier = Modifier,
    innerExtraUI: @Composable () -> Unit = {},
    afterStatusContent: @Composable (() -> Unit)? = null
) {
    MviComponentContent(component = this) {
        val state = uiState.value
        // Keyed on the component, so the same click lambda is kept across recompositions and is
        // rebuilt only when a different component is passed. Each call posts an ExecutorClick with
        // the given id, which may be null.
        val onExecutorClick = remember(this@Content) {
            { id: Long? -> this@Content.postIntent(TaskInfoComponent.Intent.ExecutorClick(id)) }
        }
        TaskInfoComponentContent(
            state = state,
            modifier = modifier,
            onExecutorClick = onExecutorClick,
            innerExtraUI = innerExtraUI,
            afterStatusContent = afterStatusContent,
        )
    }
}

/**
 * Stateless entry point that any State can drive. With the defaults, executor taps do nothing, the
 * deadline is shown and no extra slots are drawn.
 */
@Composable
fun TaskInfoComponentContent(
    state: TaskInfoComponent.State,
    modifier: Modifier = Modifier,
    showDeadline: Boolean = true,
    onExecutorClick: (employeeId: Long?) -> Unit = {},
    innerExtraUI: @Composable () -> Unit = {},
    afterStatusContent: @Composable (() -> Unit)? = null
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The when covers every DataState case. For Error the Column gets no children, so nothing
        // is drawn inside the given modifier.
        when (val taskInfoUi = state.uiTaskInfo) {
            is DataState.Error -> Unit
            // Initial and Loading both show the same placeholder, found in tests by this tag.
            DataState.Initial, is DataState.Loading -> {
                TaskInfoPlaceholder(
                    modifier = Modifier.testTag("TaskInfoComponentContent_LoadingPlaceholder")
                )
            }

            is DataState.Success -> {
                // The reassign arrow flag comes from the state, not from a parameter, so callers
                // control it only through TaskInfoComponent.State.
                SuccessContent(
                    uiTaskInfo = taskInfoUi.data,
                    onExecutorClick = onExecutorClick,
                    showReassignArrow = state.showReassignArrow,
                    showDeadline = showDeadline,
                    innerExtraUI = innerExtraUI,
                    afterStatusContent = afterStatusContent,
                )
            }
        }
    }
}

/**
 * Passes only the state, modifier and slots, so taps are ignored and the deadline is shown. Its
 * afterStatusContent defaults to an empty lambda rather than null, so the gap after the status
 * label is always present.
 */
@Composable
fun PreviewTaskInfoContent(
    state: TaskInfoComponent.State,
    modifier: Modifier = Modifier,
    innerExtraUI: @Composable () -> Unit = {},
    afterStatusContent: @Composable () -> Unit = {}
) {
    TaskInfoComponentContent(
        state = state,
        modifier = modifier,
        innerExtraUI = innerExtraUI,
        afterStatusContent = afterStatusContent
    )
}

/**
 * Lays out a loaded task. The order is priority/status row, an m8 gap, the name, innerExtraUI,
 * another m8 gap, then the executor card.
 */
@Composable
private fun SuccessContent(
    uiTaskInfo: UiTaskInfo,
    onExecutorClick: (Long?) -> Unit,
    showReassignArrow: Boolean,
    modifier: Modifier = Modifier,
    showDeadline: Boolean = true,
    innerExtraUI: @Composable () -> Unit = {},
    afterStatusContent: @Composable (() -> Unit)? = null
) {
    // Clip comes before background so the fill takes the clipped shape. Padding comes after both
    // so the content is inset inside the coloured area rather than outside it.
    Column(
        modifier = modifier
            // Only the bottom corners stay rounded
            .clip(HaloTheme.shapes.xxLarge.copy(topStart = CornerSize(0.dp), topEnd = CornerSize(0.dp)))
            .background(HaloTheme.colors.surfaceContainerLow)
            .padding(horizontal = HaloTheme.spacings.m8)
            .padding(bottom = HaloTheme.spacings.m4),
    ) {
        Row {
            TaskPriorityStatusLabel(
                taskPriority = uiTaskInfo.priority,
                modifier = Modifier.testTag("TaskInfoComponentContent_PriorityStatusLabel"),
                taskState = uiTaskInfo.state,
            )

            // The m4 gap and the slot are added only for a non-null slot. An empty but non-null
            // lambda, as in Preview, still adds the gap.
            if (afterStatusContent != null) {
                Spacer(modifier = Modifier.width(HaloTheme.spacings.m4))
                afterStatusContent()
            }
            // The weighted spacer takes all free width, which pushes the deadline label to the end
            // of the row.
            Spacer(Modifier.weight(1f))
            // Both conditions must hold. For example, with showDeadline true and a null deadLine,
            // no label is drawn and the row holds only the status label and optional slot.
            if (showDeadline && uiTaskInfo.deadLine != null) {
                DeadlineLabelForDetails(uiTaskInfo)
            }
        }
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
        Text(
            uiTaskInfo.name,
            modifier = Modifier.testTag("TaskInfoComponentContent_TaskName"),
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurface
        )
        // innerExtraUI adds no spacing of its own here, so any gap above it must come from the
        // slot itself, as in Preview where the slot starts with an m4 spacer.
        innerExtraUI()
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
        ExecutorComponent(
            uiTaskAssignee = uiTaskInfo.uiTaskAssignee,
            onExecutorClick = onExecutorClick,
            showArrow = showReassignArrow
        )
    }
}

/**
 * Shows who is assigned to the task, or a no-executor text when uiTaskAssignee is null. The card
 * stays clickable in both cases.
 */
@Composable
fun ExecutorComponent(
    uiTaskAssignee: UiTaskAssignee?,
    onExecutorClick: (employeeId: Long?) -> Unit,
    showArrow: Boolean,
    modifier: Modifier = Modifier,
) {
    // The fallback string is used when the assignee, or the label it yields, is null.
    val employeeName = uiTaskAssignee?.label
        ?: stringResource(Res.string.features_task_manager_tasks_common_v2__no_executor)

    // Any non-null assignee gets the generic executor string, and the assignee's own position
    // field is not read. A null assignee gets the no-executor position text.
    val employeePosition = uiTaskAssignee?.let {
        stringResource(Res.string.features_task_manager_tasks_common_v2__executor)
    } ?: stringResource(Res.string.features_task_manager_tasks_common_v2__no_executor_position)
    // Zero elevation, a container colour equal to SuccessContent's background and zero content
    // padding let the card sit flush inside the parent's padding. The onClick lambda is remembered
    // on both the callback and the assignee, so it always reports the current assignee's id, or
    // null when there is none.
    EmployeeCard(
        name = AnnotatedString(employeeName),
        position = AnnotatedString(employeePosition),
        modifier = modifier
            .testTag("ExecutorComponent_Card"),
        elevation = 0.dp,
        containerColor = HaloTheme.colors.surfaceContainerLow,
        leadingContent = {
            TaskInfoEmployeePhoto(
                uiTaskEmployee = uiTaskAssignee,
                modifier = Modifier.testTag("ExecutorComponent_Avatar")
            )
        },
        trailingContent = {
            if (showArrow) {
                // The chevron appears only when showArrow is true. It is drawn whether or not an
                // assignee exists.
                HaloIcons.X24.Chevron1Down.Icon(
                    modifier = Modifier.testTag("ExecutorComponent_ReassignChevron"),
                    tint = HaloTheme.colors.onSurfaceVariant
                )
            }
        },
        contentPadding = PaddingValues(0.dp),
        onClick = remember(onExecutorClick, uiTaskAssignee) { { onExecutorClick(uiTaskAssignee?.id) }}
    )
}

/**
 * Gives each preview a top bar in the same surface colour as the card, so the card is seen under
 * the bar with only its bottom corners rounded.
 */
@Composable
private fun TopBarForPreview() {
    HaloTopBar(
        title = TITLE_FOR_PREVIEW,
        navigationIcon = {},
        colors = HaloTopBarDefaults.colors(container = HaloTheme.colors.surfaceContainerLow)
    )
}

/**
 * Covers a loaded task with an assignee and a deadline, using id -1L. The extra slot is a
 * department text and afterStatusContent is an empty lambda, which still adds the m4 gap.
 */
@Preview
@Composable
private fun Preview() {

    val assignee = UiTaskAssignee(
        id = -1L,
        label = "Иванов И.И.",
        position = "Исполнитель",
        photoUrl = null,
        firstName = "Иван",
        lastName = "Иванов"
    )

    val uiTaskInfo = UiTaskInfo(
        id = "1",
        priority = TaskPriority.CRITICAL,
        state = TaskState.NEW,
        name = "Проверка доступности и актуальности ценников",
        instruction = "Инструкция к задаче",
        deadLine = LocalDateTime(2020, 11, 25, 11, 21),
        departmentName = " Кисломолочный отдел",
        uiTaskAssignee = assignee
    )

    val state = TaskInfoComponent.State(
        uiTaskInfo = DataState.Success(
            uiTaskInfo
        ),
    )

    HaloTheme {
        Column(modifier = Modifier.padding(vertical = 10.dp).padding(horizontal = 4.dp)) {
            TopBarForPreview()
            TaskInfoComponentContent(
                state = state,
                innerExtraUI = {
                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                    Text(
                        "Очень нужный текст, например: ${uiTaskInfo.departmentName}",
                        style = HaloTheme.typography.bodyMediumCompact,
                        color = HaloTheme.colors.outlineVariant
                    )
                },
                afterStatusContent = {

                },
            )
        }
    }
}

/**
 * With a null assignee and the arrow off by default, this preview shows the no-executor name and
 * position texts and no chevron.
 */
@Preview
@Composable
private fun PreviewWithoutExecutor() {
    val uiTaskInfo = UiTaskInfo(
        id = "1",
        priority = TaskPriority.CRITICAL,
        state = TaskState.NEW,
        name = "Проверка доступности и актуальности ценников Кисломолочного отдела",
        instruction = "Инструкция к задаче",
        deadLine = LocalDateTime(2022, 11, 25, 11, 21),
        departmentName = "departmentName",
        uiTaskAssignee = null,
    )
    val state = TaskInfoComponent.State(
        uiTaskInfo = DataState.Success(
            uiTaskInfo
        ),
    )

    HaloTheme {
        Column(modifier = Modifier.padding(vertical = 10.dp).padding(horizontal = 4.dp)) {
            TopBarForPreview()
            TaskInfoComponentContent(
                state = state
            )
        }
    }
}

/**
 * Same task as the preview above but with showReassignArrow true, so the chevron shows on a card
 * with no executor. A tap there would report a null id.
 */
@Preview
@Composable
private fun PreviewWithoutExecutorWithArrow() {
    val uiTaskInfo = UiTaskInfo(
        id = "1",
        priority = TaskPriority.CRITICAL,
        state = TaskState.NEW,
        name = "Проверка доступности и актуальности ценников Кисломолочного отдела",
        instruction = "Инструкция к задаче",
        deadLine = LocalDateTime(2022, 11, 25, 11, 21),
        departmentName = "departmentName",
        uiTaskAssignee = null,
    )
    val state = TaskInfoComponent.State(
        uiTaskInfo = DataState.Success(
            uiTaskInfo
        ),
        showReassignArrow = true
    )

    HaloTheme {
        Column(modifier = Modifier.padding(vertical = 10.dp).padding(horizontal = 4.dp)) {
            TopBarForPreview()
            TaskInfoComponentContent(
                state = state
            )
        }
    }
}

/**
 * Loading falls into the placeholder branch, so only the top bar and the placeholder appear.
 */
@Preview
@Composable
private fun PreviewLoading() {
    val state = TaskInfoComponent.State(
        uiTaskInfo = DataState.Loading(),
    )

    HaloTheme {
        Column(modifier = Modifier.padding(vertical = 10.dp).padding(horizontal = 4.dp)) {
            TopBarForPreview()
            TaskInfoComponentContent(
                state = state
            )
        }
    }
}

/**
 * Error renders nothing below the top bar, which shows how the screen looks in that branch.
 */
@Preview
@Composable
private fun PreviewError() {
    val state = TaskInfoComponent.State(
        uiTaskInfo = DataState.Error(Exception()),
    )

    HaloTheme {
        Column(modifier = Modifier.padding(vertical = 10.dp).padding(horizontal = 4.dp)) {
            TopBarForPreview()
            TaskInfoComponentContent(
                state = state
            )
        }
    }
}
