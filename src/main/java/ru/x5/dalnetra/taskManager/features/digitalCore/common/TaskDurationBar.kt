/*
 * Shows a rounded, pill-shaped row with a clock icon and a localized duration label, built from a
 * number of seconds. taskDurationFormat does the arithmetic without Compose and picks the largest
 * unit that is non-zero. taskDurationText turns that result into a unit-specific string resource.
 * TaskDurationBar then inserts that string into the outer digital_core_task_duration resource.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import evmebex.features.digitalcore.common.generated.resources.Res
import evmebex.features.digitalcore.common.generated.resources.digital_core_task_duration
import evmebex.features.digitalcore.common.generated.resources.digital_core_task_duration_hours_minutes
import evmebex.features.digitalcore.common.generated.resources.digital_core_task_duration_minutes
import evmebex.features.digitalcore.common.generated.resources.digital_core_task_duration_seconds

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.clock
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * height is only a minimum (heightIn), so wrapped text can make the row taller, while the corner
 * radius stays fixed at height / 2.
 */
@Composable
fun TaskDurationBar(
    durationSeconds: Long,
    modifier: Modifier = Modifier,
    height: Dp = 40.dp,
    textStyle: TextStyle = HaloTheme.typography.titleMedium,
) {
    Row(
        modifier = modifier
            .heightIn(min = height)
            // Corner radius of half the height gives a pill shape
            .clip(RoundedCornerShape(height / 2))
            .background(color = HaloTheme.colors.surfaceContainer)
            .testTag("DigitalCoreTaskDuration"),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has a null content description, so accessibility services read only the text
        // label.
        Icon(
            imageVector = HaloIcons.X16.clock,
            contentDescription = null,
            modifier = Modifier
                .height(16.dp)
                .width(16.dp),
            tint = HaloTheme.colors.onSurfaceVariant,
        )
        // Up to two lines allow longer localized text to wrap instead of being cut off after one
        // line.
        Text(
            text = stringResource(Res.string.digital_core_task_duration, taskDurationText(durationSeconds)),
            color = HaloTheme.colors.onSurface,
            maxLines = 2,
            style = textStyle,
        )
    }
}

/**
 * Each case fills its own resource: hours with zero-padded minutes, whole minutes, or seconds.
 */
@Composable
private fun taskDurationText(durationSeconds: Long): String = when (val duration = taskDurationFormat(durationSeconds)) {
    is TaskDurationFormat.HoursMinutes -> stringResource(
        Res.string.digital_core_task_duration_hours_minutes,
        duration.hours,
        duration.minutes,
    )
    is TaskDurationFormat.Minutes -> stringResource(
        Res.string.digital_core_task_duration_minutes,
        duration.minutes,
    )
    is TaskDurationFormat.Seconds -> stringResource(
        Res.string.digital_core_task_duration_seconds,
        duration.seconds,
    )
}

/**
 * Negative input is clamped to zero and becomes Seconds(0). Lower units are truncated, not
 * rounded: 7,265 s gives HoursMinutes(2, "01"), dropping 5 s, and 119 s gives Minutes(1).
 */
fun taskDurationFormat(durationSeconds: Long): TaskDurationFormat {
    val safeDurationSeconds = durationSeconds.coerceAtLeast(0L)
    val hours = safeDurationSeconds / 3_600L
    // Minutes left within the current hour, for example (7,265 % 3,600) / 60 = 1.
    val minutes = (safeDurationSeconds % 3_600L) / 60L
    val seconds = safeDurationSeconds % 60L
    return when {
        hours > 0 -> TaskDurationFormat.HoursMinutes(
            hours = hours,
            minutes = minutes.toString().padStart(2, '0'),
        )
        minutes > 0 -> TaskDurationFormat.Minutes(minutes = minutes)
        else -> TaskDurationFormat.Seconds(seconds = seconds)
    }
}

@Preview
@Composable
private fun TaskDurationBarPreview() {
    HaloTheme {
        Column {
            // Each sample reaches a different branch, and 2 h shows padded minutes "00".
            TaskDurationBar(durationSeconds = 42)
            TaskDurationBar(durationSeconds = 19 * 60)
            TaskDurationBar(durationSeconds = 2 * 60 * 60)
        }
    }
}
