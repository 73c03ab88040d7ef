/*
 * Draws a full-width row with a progress bar and a whole-number percentage for filled positions
 * out of a total. The counts are clamped first, and their ratio picks either a completed or an
 * in-progress colour set from HaloTheme. The bar is given raw counts against a max, not the ratio.
 * The previews render the zero, partial and full states.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.compose.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticSolidProgressBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

private const val BAKERY_TASK_PROGRESS_BAR_TAG = "BakeryTaskHeader_ProgressBar"
private const val MIN_VISIBLE_PROGRESS_VALUE = 0.0001f

@Composable
fun BakeryTaskProgressBar(
    positionsFilledCount: Int,
    positionsTotalCount: Int,
    modifier: Modifier = Modifier
) {
    val safePositionsTotalCount = positionsTotalCount.coerceAtLeast(0)
    // A negative total becomes 0, and filled is clamped to 0..total, so 12 of 10 becomes 10 of 10
    // and percent never exceeds 1.
    val safePositionsFilledCount = positionsFilledCount.coerceIn(
        minimumValue = 0,
        maximumValue = safePositionsTotalCount
    )
    // A zero total gives 0f instead of dividing 0f by 0f, which would produce NaN.
    val percent = if (safePositionsTotalCount > 0) {
        safePositionsFilledCount.toFloat() / safePositionsTotalCount.toFloat()
    } else {
        0f
    }
    // This is true only when filled equals a positive total; with a total of 0 the percent stays
    // 0, so the bar shows in-progress colours.
    val isCompleted = percent >= 1f
    val colorProgress = if (isCompleted) {
        HaloTheme.colors.ext.color2Low
    } else {
        HaloTheme.colors.ext.color1Low
    }
    val colorProgressUnrealized = if (isCompleted) {
        HaloTheme.colors.ext.color2Highest
    } else {
        HaloTheme.colors.ext.color1High
    }
    val colorProgressUnrealizedBg = if (isCompleted) {
        HaloTheme.colors.ext.color2Lowest
    } else {
        HaloTheme.colors.onPrimary
    }
    val backgroundColor = HaloTheme.colors.onPrimary
    // The max is at least 1, so a zero total still yields a valid range; for 4 of 10 the bar gets
    // value 4 and max 10.
    val normalization = safePositionsTotalCount.coerceAtLeast(1).toFloat()
    // A zero value is replaced by a tiny one so the bar still renders its start
    val visibleProgressValue = if (safePositionsFilledCount == 0) {
        MIN_VISIBLE_PROGRESS_VALUE
    } else {
        safePositionsFilledCount.toFloat()
    }
    // toInt truncates, so 2 of 3 gives 66.66 and shows "66%".
    val progressPercentageText = "${(percent * 100).toInt()}%"
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.CenterVertically
    ) {
        HaloStatisticSolidProgressBar(
            max = normalization,
            value = visibleProgressValue,
            progressColor = colorProgress,
            stripeColor = colorProgressUnrealized,
            stripeBackgroundColor = colorProgressUnrealizedBg,
            progressBackgroundColor = backgroundColor,
            modifier = Modifier
                .weight(1f)
                .testTag(BAKERY_TASK_PROGRESS_BAR_TAG),
        )
        Text(
            text = progressPercentageText,
            style = HaloTheme.typography.titleSmall,
            color = HaloTheme.colors.onSurface
        )
    }
}

/**
 * This preview shows the replaced zero value; the 10-of-10 preview is the only one using the
 * completed colours.
 */
@Composable
@Preview
private fun BakeryTaskProgressBarZeroProgressPreview() {
    HaloTheme {
        BakeryTaskProgressBar(
            positionsFilledCount = 0,
            positionsTotalCount = 10
        )
    }
}

@Composable
@Preview
private fun BakeryTaskProgressBarPartialProgressPreview() {
    HaloTheme {
        BakeryTaskProgressBar(
            positionsFilledCount = 4,
            positionsTotalCount = 10
        )
    }
}

@Composable
@Preview
private fun BakeryTaskProgressBarCompletedProgressPreview() {
    HaloTheme {
        BakeryTaskProgressBar(
            positionsFilledCount = 10,
            positionsTotalCount = 10
        )
    }
}
