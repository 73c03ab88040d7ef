/*
 * Renders a compact task card as a Compose row, with a department icon and priority badge on the
 * left and the task name, department name and deadline timer on the right. When showPlaceholders
 * is true, the card drops its click handler and chevron and masks the icon box, texts and timer
 * with placeholders, so the same layout serves as a loading skeleton. The timer content is built
 * inside a lambda given to UnaLeftTimer, which receives days, hours, minutes and seconds.
 * getTimerText turns those into one short label, and the lambda picks the overdue styling from the
 * same values.
 */
package ru.x5.una.features.tasks.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import java.time.LocalDateTime

import ru.x5.una.features.department.common.ui.icon
import ru.x5.una.features.department.common.ui.model.UiDepartmentType
import ru.x5.una.features.tasks.common.ui.model.UiTaskPriority
import ru.x5.una.ui.components.placeholder.placeholder
import ru.x5.una.ui.components.timer.UnaLeftTimer
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.utils.preview.PreviewUiModes

/** Компактная карточка задачи. */
@Composable
fun TaskCardCompact(
    name: String?,
    departmentType: UiDepartmentType,
    departmentName: String,
    priority: UiTaskPriority,
    deadline: LocalDateTime,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = UnaTheme.colors.surface,
    shape: Shape = UnaTheme.shapes.large,
    showPlaceholders: Boolean = false,
) {
    // Modifier order matters here: background comes before padding, so the fill covers the padded
    // area. clickable also comes before padding, so the whole card including its padding is the
    // touch target. In placeholder mode a bare Modifier is chained instead, so taps do nothing.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(containerColor, shape)
            .then(if (!showPlaceholders) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(
                horizontal = UnaTheme.dimens.offset.side,
                vertical = UnaTheme.dimens.offset.dp12,
            ),
        horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp16),
    ) {
        // placeholder is chained before size and background, so the mask wraps the whole sized and
        // tinted icon container rather than only its content.
        Box(
            modifier = Modifier
                .placeholder(
                    visible = showPlaceholders,
                    shape = UnaTheme.shapes.extraSmall,
                    contentPadding = PaddingValues(0.dp),
                )
                .size(UnaTheme.dimens.size.iconContainer)
                .background(UnaTheme.colors.backgroundLevel1, UnaTheme.shapes.small),
            contentAlignment = Alignment.Center,
        ) {
            // The department icon is centred by the Box's contentAlignment, and the priority badge
            // is drawn after it, so it sits on top. The badge's circular background uses the
            // card's containerColor, so the badge looks cut out of the icon container's corner.
            departmentType.icon.Icon(
                tint = UnaTheme.colors.contentSecondary,
            )
            // Priority badge overlaps the top-left corner of the department icon
            priority.icon.Icon(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(
                        x = -UnaTheme.dimens.offset.dp4,
                        y = -UnaTheme.dimens.offset.dp4,
                    )
                    .background(containerColor, CircleShape),
                tint = Color.Unspecified,
            )
        }

        // weight(1f) gives this box all the width left after the fixed-size icon container and the
        // 16dp spacing.
        Box(
            modifier = Modifier.weight(1f),
        ) {
            if (!showPlaceholders) {
                // The chevron is overlaid at the top-end corner instead of sitting in a row, and
                // the 8dp offset pushes it outward into the card's side padding. The name text
                // reserves 24dp of end padding so it does not run under the chevron.
                UnaTheme.icons.x24.chevronRight.Icon(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(x = UnaTheme.dimens.offset.dp8),
                    tint = UnaTheme.colors.contentTertiary,
                )
            }

            Column(modifier = Modifier.fillMaxWidth()) {
                // The name falls back to a dash for both null and empty input: null gives "—", ""
                // gives "—", and any other string is shown on up to two lines and then ellipsized.
                Text(
                    modifier = Modifier
                        .placeholder(visible = showPlaceholders)
                        .padding(
                            end = UnaTheme.dimens.offset.dp24,
                            bottom = UnaTheme.dimens.offset.dp2
                        ),
                    text = name?.ifEmpty { "—" } ?: "—",
                    color = UnaTheme.colors.contentPrimary,
                    style = UnaTheme.typography.labelLarge,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )

                // The department name and the timer share a baseline through alignByBaseline. Only
                // the department side has weight, so the timer keeps its natural width and a long
                // department name is the one that gets cut off with an ellipsis.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp8),
                ) {
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = UnaTheme.dimens.offset.dp4)
                            .alignByBaseline(),
                    ) {
                        Text(
                            modifier = Modifier
                                .placeholder(visible = showPlaceholders)
                                .alignByBaseline(),
                            text = departmentName.ifEmpty { "—" },
                            color = UnaTheme.colors.contentSecondary,
                            style = UnaTheme.typography.bodyMedium,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }

                    Row(
                        modifier = Modifier
                            .placeholder(visible = showPlaceholders)
                            .alignByBaseline(),
                        horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp4),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The task counts as overdue only when all four values are zero or below.
                        // For example, 0, 0, 0 and 5 is not overdue and keeps the clock icon,
                        // while 0, 0, 0 and 0 hides the icon and colours the text with the
                        // negative colour.
                        UnaLeftTimer(deadline) { days, hours, minutes, seconds ->
                            val overdue = days <= 0L && hours <= 0L && minutes <= 0L && seconds <= 0L
                            if (!overdue) {
                                UnaTheme.icons.x16.clockSand.Icon(
                                    tint = UnaTheme.colors.contentTertiary
                                )
                            }
                            // With these same values, getTimerText returns the overdue string
                            // exactly when no component is at least 1, which matches the overdue
                            // flag whenever no value is negative.
                            val timerText = getTimerText(days, hours, minutes, seconds)
                            Text(
                                modifier = Modifier.alignByBaseline(),
                                text = timerText,
                                color = if (overdue) {
                                    UnaTheme.colors.negative
                                } else {
                                    UnaTheme.colors.contentSecondary
                                },
                                style = UnaTheme.typography.bodySmall,
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun getTimerText(days: Long, hours: Long, minutes: Long, seconds: Long): String {
    return if (days >= 1L)
        "$days ${stringResource(R.string.features_tasks_common__day_short_m)}" else if (hours >= 1L)
        "$hours ${stringResource(R.string.features_tasks_common__hour_short_m)} $minutes ${
            stringResource(
                R.string.features_tasks_common__minute_short_m
            )
        }" else if (minutes >= 1L)
        "$minutes ${stringResource(R.string.features_tasks_common__minute_short_m)}" else if (seconds >= 1L)
        "$seconds ${stringResource(R.string.features_tasks_common__seconds_short_m)}" else stringResource(
        R.string.features_tasks_common__overdue_state_female
    )
}

@PreviewUiModes
@Composable
private fun TaskCardCompactPreview() {
    UnaTheme {
        // The deadline is under one day away, so days stays below 1 and the card shows the
        // hours-and-minutes form of the label with the clock icon.
        TaskCardCompact(
            modifier = Modifier.padding(16.dp),
            name = "Проверить готовность столов в зале",
            departmentType = UiDepartmentType.COOKERY,
            departmentName = "Кухня: горячий цех",
            priority = UiTaskPriority.MEDIUM,
            deadline = LocalDateTime.now().plusHours(21),
            onClick = {},
        )
    }
}
