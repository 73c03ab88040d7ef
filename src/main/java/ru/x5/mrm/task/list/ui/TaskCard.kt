/*
 * Draws one task from the list as a clickable Compose card. The card shows a department icon with
 * a priority badge, the task name, the department, a state label, the assignee, a deadline timer
 * and icons for requirements. TaskCard treats COMPLETED and READY as finished: it dims and strikes
 * through the name and passes that flag to the deadline timer. Two TooltipBox wrappers show detail
 * for the priority badge and for the requirement icons. LABELED_STATES and Label decide the state
 * tag, and the UiTaskPriority extensions supply icon and text to both the badge and its tooltip.
 */
package ru.x5.mrm.task.list.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import java.time.LocalDateTime
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.AppIcon
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.department.ui.getIcon
import ru.x5.mrm.department.ui.model.UiDepartment
import ru.x5.mrm.department.ui.model.UiDepartmentType
import ru.x5.mrm.resources.R
import ru.x5.mrm.task.common.ui.model.UiTaskPriority
import ru.x5.mrm.task.common.ui.model.UiTaskState
import ru.x5.mrm.task.common.ui.model.UiTaskState.COMPLETED
import ru.x5.mrm.task.common.ui.model.UiTaskState.NEW
import ru.x5.mrm.task.common.ui.model.UiTaskState.PROGRESS
import ru.x5.mrm.task.common.ui.model.UiTaskState.READY
import ru.x5.mrm.task.common.ui.model.UiTaskState.REOPENED
import ru.x5.mrm.task.common.ui.model.UiTaskType
import ru.x5.mrm.task.common.ui.model.UiTaskType.TypeCode
import ru.x5.mrm.task.list.ui.model.UiTask

/**
 * States that get a coloured tag beside the name. It must agree with the when in Label, which
 * draws nothing for any other state, so NEW and READY never get a tag.
 */
private val LABELED_STATES = listOf(REOPENED, PROGRESS, COMPLETED)

/**
 * Builds the full card for one task. The whole surface, padding included, is the click target for
 * onClick, and modifier is applied to the outer column only.
 */
@Composable
fun TaskCard(
    task: UiTask,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // READY counts as finished for styling even though it is not in LABELED_STATES. A READY task
    // is therefore struck through and dimmed but has no tag, while a COMPLETED task gets both.
    val isCompleted = task.state == COMPLETED || task.state == READY

    Column(
        modifier = modifier
            .background(AppTheme.colors.surface)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The side offset is used both as padding around the row and as the gap between the icon
        // circle and the text column.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
            verticalAlignment = Alignment.Top
        ) {
            // Box stacks its children in call order, so the priority badge declared after the
            // department icon is drawn on top of it. Both start centred in the touch-target-sized
            // circle.
            Box(
                modifier = Modifier
                    .size(AppTheme.dimens.size.touchTargetDefault)
                    .background(AppTheme.colors.background20, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // The department icon comes from getIcon on the department type. It has no content
                // description, so it is decorative for accessibility.
                Icon(
                    getIcon(task.department.type),
                    tint = AppTheme.colors.iconSecondary,
                    contentDescription = null
                )

                // Wraps only the badge, so the priority tooltip belongs to the badge and not to
                // the department icon. The offset moves the badge right by the side offset and up
                // by the same amount. Its surface-coloured circle separates it from the grey
                // background circle.
                TaskPriorityTooltip(task.priority) {
                    // Priority badge shifted onto the top-right corner of the department icon
                    Icon(
                        task.priority.icon,
                        modifier = Modifier
                            .offset(AppTheme.dimens.offset.side, -AppTheme.dimens.offset.side)
                            .background(AppTheme.colors.surface, CircleShape)
                            .padding(AppTheme.dimens.offset.dp2),
                        contentDescription = null
                    )
                }
            }

            // weight(1f) gives this column all width left after the fixed icon circle and the
            // spacing.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
                    verticalAlignment = Alignment.Top
                ) {
                    // The weighted text column fills the row, so the optional tag keeps its
                    // natural width and sits at the right edge. The bottom padding separates name
                    // and department from the assignee block.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(bottom = AppTheme.dimens.offset.side),
                        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp2),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The name is clipped to two lines with an ellipsis. Finished tasks use
                        // the secondary colour and a line-through.
                        Text(
                            text = task.name,
                            color = if (isCompleted) AppTheme.colors.textSecondary else AppTheme.colors.textPrimary,
                            textDecoration = if (isCompleted) TextDecoration.LineThrough else null,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = AppTheme.typography.body1
                        )

                        // Department name is nullable; a dash is shown instead so the line keeps
                        // its height.
                        Text(
                            text = task.department.name ?: "-",
                            color = AppTheme.colors.textSecondary,
                            maxLines = 1,
                            style = AppTheme.typography.body2
                        )
                    }

                    // The tag is shown only for REOPENED, PROGRESS or COMPLETED. Label also checks
                    // the state itself.
                    if (task.state in LABELED_STATES) {
                        Label(task.state)
                    }
                }

                // An unweighted column; the 8-step spacing separates the assignee row from the
                // deadline row.
                Column(
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp6),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            icon = AppTheme.icons.x16.person,
                            tint = AppTheme.colors.iconSecondary,
                            contentDescription = null
                        )

                        // The employee name has no maxLines, so a long name wraps instead of being
                        // cut off.
                        Text(
                            text = task.employeeName,
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.body1
                        )
                    }

                    // SpaceBetween puts the timer at the start of the row and the requirement
                    // icons at the end.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The timer gets the same finished flag that is used for the name styling,
                        // together with the deadline.
                        TaskDeadLineTimer(isCompleted, task.deadline)

                        // Neither the icons nor their tooltip are composed unless the task has
                        // requirements or products. Otherwise only the timer appears in the row.
                        if (task.hasRequirements || task.hasProducts) {
                            TaskRequirementsTooltip(task) {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // One speech-bubble icon stands for both the task-level and
                                    // the position-level comment flags.
                                    if (task.isCommentRequired || task.isPositionCommentRequired) {
                                        Icon(
                                            icon = AppTheme.icons.x16.messageBubble,
                                            tint = AppTheme.colors.iconSecondary,
                                            contentDescription = null
                                        )
                                    }

                                    if (task.isAttachmentRequired) {
                                        Icon(
                                            icon = AppTheme.icons.x16.camera,
                                            tint = AppTheme.colors.iconSecondary,
                                            contentDescription = null
                                        )
                                    }

                                    // Shows the box icon followed by the number as plain text. For
                                    // example, productsCount 2 renders as the box followed by "2".
                                    if (task.hasProducts) {
                                        Row(
                                            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp2),
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            Icon(
                                                icon = AppTheme.icons.x16.box,
                                                tint = AppTheme.colors.iconSecondary,
                                                contentDescription = null
                                            )

                                            Text(
                                                text = task.productsCount.toString(),
                                                color = AppTheme.colors.textSecondary,
                                                style = AppTheme.typography.captionMedium
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Plain tooltip showing the priority icon and its full name in white on the snackbar backdrop
 * colour. rememberTooltipState keeps the open or closed state separately for each badge.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun TaskPriorityTooltip(
    taskPriority: UiTaskPriority,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // The plain-tooltip position provider places the bubble relative to the wrapped badge.
    TooltipBox(
        positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
        tooltip = {
            PlainTooltip(
                shape = AppTheme.shapes.small,
                containerColor = AppTheme.colors.backdropSnackbarBackground
            ) {
                Row(
                    modifier = Modifier
                        .padding(vertical = AppTheme.dimens.offset.dp4),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        icon = taskPriority.icon,
                        contentDescription = null,
                        tint = AppTheme.colors.iconWhite
                    )

                    Text(
                        text = taskPriority.text,
                        color = AppTheme.colors.textWhite,
                        style = AppTheme.typography.body2
                    )
                }
            }
        },
        state = rememberTooltipState(),
        modifier = modifier,
        content = content
    )
}

/**
 * Rich tooltip that lists, one line each, the requirements shown as icons on the card. It uses the
 * same conditions as the icon row, so each visible icon has a matching line and no line appears
 * without its icon.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun TaskRequirementsTooltip(
    task: UiTask,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // A rich tooltip needs its own colours object, so the backdrop colour is set through
    // richTooltipColors rather than as a direct container colour.
    TooltipBox(
        positionProvider = TooltipDefaults.rememberRichTooltipPositionProvider(),
        tooltip = {
            RichTooltip(
                shape = AppTheme.shapes.small,
                colors = TooltipDefaults.richTooltipColors(
                    containerColor = AppTheme.colors.backdropSnackbarBackground
                ),
            ) {
                Column(
                    modifier = Modifier
                        .padding(vertical = AppTheme.dimens.offset.dp4),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Same combined condition as the card's speech-bubble icon: either comment
                    // flag gives one line.
                    if (task.isCommentRequired || task.isPositionCommentRequired) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                icon = AppTheme.icons.x16.messageBubble,
                                tint = AppTheme.colors.iconWhite,
                                contentDescription = null
                            )

                            // Each line puts an en dash and a space before the localized text, so
                            // it reads as a legend entry next to its icon.
                            Text(
                                text = "– ${stringResource(R.string.comment_is_required)}",
                                color = AppTheme.colors.textWhite,
                                style = AppTheme.typography.body2
                            )
                        }
                    }

                    if (task.isAttachmentRequired) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                icon = AppTheme.icons.x16.camera,
                                tint = AppTheme.colors.iconWhite,
                                contentDescription = null
                            )

                            Text(
                                text = "– ${stringResource(R.string.photo_is_required)}",
                                color = AppTheme.colors.textWhite,
                                style = AppTheme.typography.body2
                            )
                        }
                    }

                    // Matches the card's product icon condition. This line uses the fixed
                    // localized string and does not insert productsCount.
                    if (task.hasProducts) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                icon = AppTheme.icons.x16.box,
                                tint = AppTheme.colors.iconWhite,
                                contentDescription = null
                            )
                            Text(
                                text = "– ${stringResource(R.string.plu_count_in_task)}",
                                color = AppTheme.colors.textWhite,
                                style = AppTheme.typography.body2
                            )
                        }
                    }
                }
            }
        },
        state = rememberTooltipState(),
        modifier = modifier,
        content = content
    )
}

/**
 * IDE preview that stacks one card for each of the five states at the bottom of a full-size
 * column. This makes tag and strikethrough differences easy to compare.
 */
@Preview
@Composable
private fun TaskCardPreviews() {
    AppTheme {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // NEW has no tag and no strikethrough; the order goes from untouched to finished.
            TaskCardPreview(NEW)
            TaskCardPreview(PROGRESS)
            TaskCardPreview(REOPENED)
            TaskCardPreview(COMPLETED)
            // READY shows strikethrough with no tag, the one state that is styled as finished but
            // not labelled.
            TaskCardPreview(READY)
        }
    }
}

/**
 * Builds a card from fixed sample data. Only the state changes between previews; priority,
 * department and requirement flags stay the same.
 */
@Composable
private fun TaskCardPreview(state: UiTaskState) {
    TaskCard(
        task = UiTask(
            "ID",
            "Название задачи не должно превышать две строки",
            UiTaskType(TypeCode.CO_TASK, "Задача ЦО",  "Описание типа задачи"),
            UiDepartment(0, UiDepartmentType.ADMIN, "Администрация"),
            999,
            LocalDateTime.of(2023, 9, 18, 12, 0, 0),
            UiTaskPriority.CRITICAL,
            2,
            "Смирнов В.Г.",
            state,
            true,
            true,
            true,
        ),
        modifier = Modifier.fillMaxWidth(),
    ) { }
}

/**
 * Composable getter because stringResource needs a composition. It returns localized names for
 * NEW, PROGRESS and REOPENED, and null for COMPLETED, READY and any other state, so callers must
 * handle null.
 */
val UiTaskState.text: String?
    @Composable
    get() = when (this) {
        NEW -> stringResource(R.string.new_tasks)
        PROGRESS -> stringResource(R.string.progress_state)
        REOPENED -> stringResource(R.string.reopened_tasks)
        else -> null
    }

/**
 * Draws the small state tag: text in the state colour on a rounded background of the same colour
 * at 10% opacity.
 */
@Composable
private fun Label(state: UiTaskState) {
    // The else branch returns from the composable before any Text is emitted, so an unlabelled
    // state produces no layout node at all. REOPENED uses a different string resource here than
    // UiTaskState.text does.
    val (color, text) = when (state) {
        PROGRESS -> AppTheme.colors.info to stringResource(R.string.progress_state)
        REOPENED -> AppTheme.colors.attention to stringResource(R.string.task_reopened)
        COMPLETED -> AppTheme.colors.positive to stringResource(R.string.completed_state_short)
        else -> return
    }
    // The 4-step horizontal and 2-step vertical padding sit inside the background, so the tinted
    // area covers the text plus that margin.
    Text(
        modifier = Modifier
            .background(
                color = color.copy(alpha = 0.1f),
                shape = RoundedCornerShape(AppTheme.dimens.offset.dp2)
            )
            .padding(horizontal = AppTheme.dimens.offset.dp4, vertical = AppTheme.dimens.offset.dp2),
        text = text,
        color = color,
        style = AppTheme.typography.caption
    )
}

/**
 * Maps each priority to its icon for both the badge and the tooltip. The when has no else branch,
 * so a new UiTaskPriority value will not compile here until it gets a branch.
 */
val UiTaskPriority.icon: AppIcon
    @Composable
    get() = when (this) {
        UiTaskPriority.CRITICAL -> AppTheme.icons.priority.priorityCritical
        UiTaskPriority.HIGH -> AppTheme.icons.priority.priorityHigh
        UiTaskPriority.MEDIUM -> AppTheme.icons.priority.priorityMedium
        UiTaskPriority.LOW -> AppTheme.icons.priority.priorityLow
        UiTaskPriority.NONE -> AppTheme.icons.priority.priorityNone
    }

/**
 * Full priority name shown in the priority tooltip. Like the icon mapping, it is exhaustive with
 * no else, so both must be extended together when priorities change.
 */
val UiTaskPriority.text: String
    @Composable
    get() = when (this) {
        UiTaskPriority.CRITICAL -> stringResource(R.string.critical_priority_full)
        UiTaskPriority.HIGH -> stringResource(R.string.high_priority_full)
        UiTaskPriority.MEDIUM -> stringResource(R.string.medium_priority_full)
        UiTaskPriority.LOW -> stringResource(R.string.low_priority_full)
        UiTaskPriority.NONE -> stringResource(R.string.none_priority)
    }
