/*
 * Builds one preview column for TaskInfoPanel. The column shows the current local time, followed
 * by four panels whose due and plan times are offsets from one UTC-based instant. The four panels
 * pair NEW, PROGRESS, COMPLETED and OVERDUE with priorities from CRITICAL down to LOW. The due
 * times run from two minutes in the past to two days ahead. Because every time is read from the
 * clock, the preview changes on each composition.
 */
package ru.x5.mrm.task.common.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString

import java.time.LocalDateTime
import java.time.ZoneId

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.task.common.ui.model.UiTaskPriority
import ru.x5.mrm.task.common.ui.model.UiTaskState

// Shared composable lambda used by the TaskInfoPanel preview.
internal object `ComposableSingletons$TaskInfoPanelKt` {
    internal val `lambda$989330614`: @Composable () -> Unit = composableLambdaInstance(
        key = 989330614,
        tracked = false,
        block = @Composable {
            // Children are spaced dp8 apart on background5.
            Column(modifier = Modifier.background(color = AppTheme.colors.background5), verticalArrangement = Arrangement.spacedBy(space = AppTheme.dimens.offset.dp8)) {
                Text(
                    text = buildAnnotatedString {
                        val label = "Текущее время: "
                        // The style is added before the label is appended. Its range 0 until
                        // label.length (15 characters) covers exactly the label once appended. The
                        // formatted time after it therefore gets only the Text's body2 style and
                        // textPrimary colour.
                        addStyle(style = SpanStyle(color = AppTheme.colors.textPrimary, fontSize = AppTheme.typography.body1Medium.fontSize, fontWeight = AppTheme.typography.body1Medium.fontWeight), start = 0, end = label.length)
                        append(label)
                        val now = LocalDateTime.now()
                        // Shows the device's local time in the DD_MM_YYYY_HH_MM_SS pattern. This
                        // differs from the UTC value used for the panels below.
                        append(now.format(DateTimePattern.DD_MM_YYYY_HH_MM_SS))
                    },
                    modifier = Modifier.padding(
                        horizontal = AppTheme.dimens.offset.side,
                        vertical = AppTheme.dimens.offset.dp8
                    ),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body2,
                )
                // Converts local now to the same instant in UTC, then drops the zone. For example,
                // 12:00 in a UTC+3 system zone becomes 09:00. This one value is shared by all four
                // panels, so their offsets stay consistent.
                val now = (LocalDateTime.now().atZone(ZoneId.systemDefault()).withZoneSameInstant((ZoneId.of("UTC")))).toLocalDateTime()
                // NEW panel: due one hour after planDate.
                TaskInfoPanelPreview(
                    state = UiTaskState.NEW,
                    priority = UiTaskPriority.CRITICAL,
                    dueTime = now.plusHours(1),
                    planDate = now,
                )
                // PROGRESS panel: due 1 h 30 min after planDate.
                TaskInfoPanelPreview(
                    state = UiTaskState.PROGRESS,
                    priority = UiTaskPriority.HIGH,
                    dueTime = now.plusHours(1).plusMinutes(30),
                    planDate = now,
                )
                // COMPLETED panel: due two days ahead.
                TaskInfoPanelPreview(
                    state = UiTaskState.COMPLETED,
                    priority = UiTaskPriority.MEDIUM,
                    dueTime = now.plusDays(2),
                    planDate = now,
                )
                // OVERDUE panel: due two minutes in the past, with planDate one hour earlier than
                // the others. Both times therefore lie before now.
                TaskInfoPanelPreview(
                    state = UiTaskState.OVERDUE,
                    priority = UiTaskPriority.LOW,
                    dueTime = now.minusMinutes(2),
                    planDate = now.minusHours(1),
                )
            }
        },
    ) as @Composable () -> Unit
}
