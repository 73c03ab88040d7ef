/*
 * Renders one task group as a tappable list row. The row shows a one-line title, a counter
 * subtitle, the group's icon on the left, a chevron on the right, and a badge when the group has
 * overdue tasks. The subtitle and the badge fade in and out as their conditions change. The caller
 * supplies the counts, the overdue flag and the optional click handler, and shape and padding go
 * to UnaListCell.
 */
package ru.x5.una.features.tasks.common.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.x5.una.features.tasks.common.ui.model.UiTaskGroupType
import ru.x5.una.ui.components.badge.UnaBadge
import ru.x5.una.ui.components.cell.UnaListCell
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * The subtitle is hidden only when totalCount is exactly zero. Vertical content padding is zero,
 * and the end padding is half the start padding, so a 16.dp start would give an 8.dp end.
 */
@Composable
internal fun TaskGroupListCell(
    taskGroupType: UiTaskGroupType,
    name: AnnotatedString,
    assignedToUserCount: Int,
    totalCount: Int,
    hasOverdueTasks: Boolean,
    modifier: Modifier = Modifier,
    shape: Shape = UnaTheme.shapes.medium,
    onClick: (() -> Unit)? = null,
) = UnaListCell(
    modifier = modifier,
    titleContent = {
        Text(
            text = name,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    },
    subtitleContent = {
        AnimatedVisibility(
            visible = totalCount != 0,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // MANAGER_TASKS_GK shows a plural phrase built from totalCount alone. The first
            // totalCount picks the plural form and the second fills the placeholder. Every other
            // type shows both assignedToUserCount and totalCount in one formatted string.
            val counter = if (taskGroupType != UiTaskGroupType.MANAGER_TASKS_GK) {
                stringResource(
                    R.string.features_tasks_common__task_counter_with_values,
                    assignedToUserCount,
                    totalCount,
                )
            } else pluralStringResource(
                R.plurals.features_tasks_common__active_tasks,
                totalCount,
                totalCount,
            )
            Text(
                text = AnnotatedString(counter),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    },
    leftContent = {
        taskGroupType.icon.Icon()
    },
    rightContent = {
        UnaTheme.icons.x24.chevronRight.Icon()
    },
    suffixContent = {
        AnimatedVisibility(
            visible = hasOverdueTasks,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // Only the badge is animated; the Spacer after it sits outside AnimatedVisibility, so
            // the 8dp gap stays even when there are no overdue tasks.
            UnaBadge()
        }
        Spacer(modifier = Modifier.width(UnaTheme.dimens.offset.dp8))
    },
    shape = shape,
    contentPaddings = PaddingValues(
        start = UnaTheme.dimens.offset.listCellContentPadding,
        top = 0.dp,
        end = UnaTheme.dimens.offset.listCellContentPadding / 2,
        bottom = 0.dp,
    ),
    onClick = onClick,
)

@PreviewUiModes
@Composable
private fun TaskGroupListCellPreview() = UnaTheme {
}
