/*
 * Draws one task card for the tasks list in Compose. TaskCard lays out four bands from top to
 * bottom. The header holds the priority flag, the status label, and either a deadline label or an
 * archived completion mark. Next come the task name, which can be search-highlighted, and an
 * optional bakery plan/fact line. Then a subtitle, and a footer with the assignee avatar and name
 * plus attachment and comment counters. Private helpers turn priority and state into theme colors,
 * pick the subtitle text, and draw the counters and the avatar placeholder.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import evmebex.features.tasks.taskslist.presentation.generated.resources.Res
import evmebex.features.tasks.taskslist.presentation.generated.resources.bakery_task_description
import evmebex.features.tasks.taskslist.presentation.generated.resources.features_tasks_list__no_executor_name
import evmebex.features.tasks.taskslist.presentation.generated.resources.features_tasks_list__price_check_volume

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.employees.presentation.EmployeePhoto
import ru.x5.dalnetra.aura.common.features.employees.presentation.EmployeePhotoSize
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.attach
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.messageBubbleLinesH
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.person
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.text.buildQueriedAnnotatedString
import ru.x5.dalnetra.taskManager.features.tasks.common.presentation.components.deadlineLabel.DeadlineLabel
import ru.x5.dalnetra.taskManager.features.tasks.common.presentation.components.deadlineLabel.formatter.TaskDeadlineFormatter
import ru.x5.dalnetra.taskManager.features.tasks.common.presentation.icons.Flag2
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.component.toAnnotated
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.mapper.TaskCardDepartmentLabelMapper
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model.TaskCardInfo
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model.TaskPriority
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.ui.locators.TasksListLocators

/**
 * searchQuery, when non-null, highlights its matches in the name and bakery description; when
 * null, both render as plain text. allowTypeFallback is only passed through to the department
 * label mapper. isArchived stops the deadline timer and lets the archived completion mark appear
 * when no deadline exists.
 */
@Composable
fun TaskCard(
    searchQuery: String? = null,
    cardInfo: TaskCardInfo,
    modifier: Modifier = Modifier,
    allowTypeFallback: Boolean = false,
    onClick: () -> Unit = {},
    isArchived: Boolean = false,
) {
    // The clip comes before clickable and background, so both the press indication and the surface
    // fill stay inside the rounded xxLarge shape. The card's test tag embeds taskId, so each card
    // in a list gets its own locator.
    Column(
        modifier = modifier
            .testTag(TasksListLocators.TaskCard.card(cardInfo.taskId))
            .fillMaxWidth()
            .clip(HaloTheme.shapes.xxLarge)
            .clickable(onClick = onClick)
            .background(HaloTheme.colors.surfaceContainerLow)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            Icon(
                imageVector = Flag2,
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 4.dp)
                    .testTag("TaskCard_PriorityFlag"),
                tint = cardInfo.priority.toColor(),
            )
            Text(
                modifier = Modifier
                    .testTag("TaskCard_StatusLabel"),
                text = cardInfo.currentState.label,
                style = HaloTheme.typography.bodySmall,
                color = cardInfo.currentState.state.toColor(),
            )

            // The weighted spacer absorbs the free width, pushing the deadline or completion mark
            // to the end of the header row.
            Spacer(Modifier.weight(1f))

            // Keyed on isArchived, so the value is recomputed if the same card switches between
            // active and archived. The timer runs only for non-archived cards.
            val timerIsRunning = remember(isArchived) { !isArchived }

            // DeadlineLabel returns Unit, which is non-null, so the elvis branch runs only when
            // deadline is null. In that case ArchivedCompletionLabel may still draw nothing,
            // leaving the header with just the flag and status. startSla is null for non-bakery
            // tasks.
            cardInfo.deadline?.let { deadline ->
                DeadlineLabel(
                    deadline = deadline,
                    isCritical = cardInfo.priority == TaskPriority.CRITICAL,
                    isCompletedOnTime = cardInfo.isCompletedOnTime,
                    modifier = Modifier
                        .testTag("TaskCard_DeadlineLabel"),
                    isTimerRunning = timerIsRunning,
                    textStyle = HaloTheme.typography.bodySmall,
                    startSla = cardInfo.bakery?.startSla,
                    isArchived = isArchived,
                )
            } ?: ArchivedCompletionLabel(
                isArchived = isArchived,
                isCompletedOnTime = cardInfo.isCompletedOnTime,
            )
        }
        // With a query such as "milk", matches inside the name are styled with the primary color.
        // Without a query, the name is wrapped unchanged so Text always receives an annotated
        // string.
        val annotatedName = searchQuery
            ?.let { buildQueriedAnnotatedString(cardInfo.name, it, HaloTheme.colors.primary) }
            ?: cardInfo.name.toAnnotated()
        // The name is capped at two lines and ellipsized, so long names keep card heights bounded.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 4.dp)
                .testTag("TaskCard_TaskName"),
            text = annotatedName,
            style = HaloTheme.typography.titleMedium,
            color = HaloTheme.colors.onSurface,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        // Only tasks with bakery data get this line. A missing factTotal is shown as "-". For
        // example, factTotal 12 and planTotal 20 pass "12" and 20 into the description format.
        // factTotal null with planTotal 20 passes "-" and 20.
        cardInfo.bakery?.let { bakery ->
            val factText = bakery.factTotal?.toString() ?: "-"
            val description = stringResource(Res.string.bakery_task_description, factText, bakery.planTotal)
            // The description is highlighted with the same query as the name, so search matches
            // show in both places.
            val annotatedDescription = searchQuery
                ?.let { buildQueriedAnnotatedString(description, it, HaloTheme.colors.primary) }
                ?: description.toAnnotated()
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = HaloTheme.spacings.m8,
                        end = HaloTheme.spacings.m8,
                        bottom = HaloTheme.spacings.m2,
                    ),
                text = annotatedDescription,
                style = HaloTheme.typography.bodySmall,
                color = HaloTheme.colors.outlineVariant,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // The subtitle is always laid out, even when it resolves to empty text, so its bottom
        // padding is kept either way.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .testTag("TaskCard_DepartmentLabel"),
            text = subtitle(cardInfo = cardInfo, allowTypeFallback = allowTypeFallback),
            style = HaloTheme.typography.bodySmall,
            color = HaloTheme.colors.outlineVariant
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
        ) {
            // Both branches use the same avatar test tag. Tests therefore find one avatar whether
            // or not a photo exists. The placeholder is used when either the assignee or its
            // photoUrl is null, because EmployeePhoto returns Unit.
            cardInfo.assignee?.photoUrl?.let {
                EmployeePhoto(
                    "",
                    null,
                    null,
                    photoUrl = it,
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .testTag("TaskCard_AssigneeAvatar"),
                    photoSize = EmployeePhotoSize.SMALL
                )
            } ?: AvatarWithoutPhoto(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .testTag("TaskCard_AssigneeAvatar")
            )
            // weight(1f) gives the name all width left after the avatar, keeping the counters at
            // the row's end. A long name is cut to one ellipsized line instead of pushing the
            // counters out. A null assignee shows the no-executor string.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f)
                    .testTag("TaskCard_AssigneeName"),
                text = cardInfo.assignee?.name
                    ?: stringResource(Res.string.features_tasks_list__no_executor_name),
                style = HaloTheme.typography.bodySmall,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // Counters appear only for positive counts, so zero attachments or comments leave no
            // icon in the footer.
            if (cardInfo.attachmentsCount > 0) {
                AttachmentsItem(
                    count = cardInfo.attachmentsCount,
                    modifier = Modifier
                        .padding(end = 5.dp)
                        .align(Alignment.CenterVertically)
                        .testTag("TaskCard_AttachmentsCounter")
                )
            }
            if (cardInfo.commentsCount > 0) {
                CommentsItem(
                    count = cardInfo.commentsCount,
                    modifier = Modifier
                        .padding(end = 5.dp)
                        .align(Alignment.CenterVertically)
                        .testTag("TaskCard_CommentsCounter")
                )
            }
        }
    }
}

/**
 * A non-null priceCheckCountPlu takes precedence over the department label, including a value of
 * 0, since only null falls through. For example, 5 formats the price-check volume string with 5.
 */
@Composable
private fun subtitle(
    cardInfo: TaskCardInfo,
    allowTypeFallback: Boolean,
): String {
    val priceCount = cardInfo.priceCheckCountPlu
    if (priceCount != null) {
        return stringResource(Res.string.features_tasks_list__price_check_volume, priceCount)
    }
    return departmentLabel(cardInfo, allowTypeFallback)
}

@Composable
private fun departmentLabel(
    cardInfo: TaskCardInfo,
    allowTypeFallback: Boolean,
): String {
    // The mapper decides between backend-provided text, a localized resource, or nothing, based on
    // department, task type and the fallback flag.
    val title = TaskCardDepartmentLabelMapper
        .label(cardInfo.department, cardInfo.taskType, allowTypeFallback)
    // None maps to an empty string rather than a hidden Text, so callers always get a String back.
    return when (title) {
        is TaskCardDepartmentLabelMapper.Label.Backend -> title.text
        is TaskCardDepartmentLabelMapper.Label.Localized -> stringResource(title.res)
        TaskCardDepartmentLabelMapper.Label.None -> ""
    }
}

/**
 * Circular 32dp placeholder with a centered person icon on an onPrimary fill. The icon's own
 * align(Center) overrides the Box's TopStart content alignment.
 */
@Composable
fun AvatarWithoutPhoto(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(32.dp)
            .clip(CircleShape)
            .background(HaloTheme.colors.onPrimary),
        contentAlignment = Alignment.TopStart,
    ) {
        Icon(
            modifier = Modifier.align(Alignment.Center),
            imageVector = HaloIcons.X16.person,
            contentDescription = null,
        )
    }
}

/**
 * The when has no else branch, so adding a TaskPriority constant breaks compilation until it is
 * given a color here. UNKNOWN gets a neutral surface color.
 */
@Composable
private fun TaskPriority.toColor(): Color {
    return when (this) {
        TaskPriority.CRITICAL -> HaloTheme.colors.ext.color3High
        TaskPriority.HIGH -> HaloTheme.colors.ext.color4High
        TaskPriority.MEDIUM -> HaloTheme.colors.ext.color9Low
        TaskPriority.LOW -> HaloTheme.colors.ext.color2
        TaskPriority.UNKNOWN -> HaloTheme.colors.surfaceContainerHighest
    }
}

/**
 * Unlike priority, states other than the four listed fall to the else branch and share
 * outlineVariant.
 */
@Composable
private fun TaskState.toColor(): Color {
    return when (this) {
        TaskState.NEW -> HaloTheme.colors.ext.color2Highest
        TaskState.IN_PROGRESS -> HaloTheme.colors.ext.color5High
        TaskState.REOPENED -> HaloTheme.colors.ext.color4Highest
        TaskState.OVERDUE -> HaloTheme.colors.ext.color3Highest
        else -> HaloTheme.colors.outlineVariant
    }
}

/**
 * Same layout as CommentsItem apart from the icon: a padded 16-size icon in the outline tint
 * beside the count.
 */
@Composable
private fun AttachmentsItem(
    count: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
    ) {
        // The 5dp padding around the icon also provides the gap between icon and number.
        Icon(
            modifier = Modifier.padding(5.dp),
            imageVector = HaloIcons.X16.attach,
            contentDescription = null,
            tint = HaloTheme.colors.outline,
        )
        Text(
            modifier = Modifier.align(Alignment.CenterVertically),
            text = count.toString(),
            style = HaloTheme.typography.bodySmall,
            color = HaloTheme.colors.onSurface,
        )
    }
}

@Composable
private fun CommentsItem(
    count: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
    ) {
        Icon(
            modifier = Modifier.padding(5.dp),
            imageVector = HaloIcons.X16.messageBubbleLinesH,
            contentDescription = null,
            tint = HaloTheme.colors.outline,
        )
        Text(
            modifier = Modifier.align(Alignment.CenterVertically),
            text = count.toString(),
            style = HaloTheme.typography.bodySmall,
            color = HaloTheme.colors.onSurface,
        )
    }
}

/**
 * Shown only in the deadline-less case. It draws nothing unless the card is archived.
 */
@Composable
private fun ArchivedCompletionLabel(
    isArchived: Boolean,
    isCompletedOnTime: Boolean?,
    modifier: Modifier = Modifier,
) {
    if (!isArchived) return
    // The formatter maps the nullable on-time flag to a mark. An empty result means no mark is
    // shown, so the header simply stays without a trailing label.
    val text = TaskDeadlineFormatter.archivedCompletionMark(isCompletedOnTime)
    if (text.isEmpty()) return
    // Right-aligned single line, so the mark sits against the header's end like the deadline label
    // would.
    Text(
        modifier = modifier,
        text = text,
        style = HaloTheme.typography.bodySmall,
        textAlign = TextAlign.Right,
        maxLines = 1,
    )
}
