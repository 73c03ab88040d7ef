/*
 * Renders the bakery task header's metrics block: a progress line of filled versus total positions
 * with a progress bar under it, then a row pairing the fact and plan totals. The counts are
 * clamped first, so the text and BakeryTaskProgressBar get the same sanitized values. The fact
 * total is nullable and can show a loading state through isFactPending, while the plan total is
 * always an Int. Two previews render the same sample data, one with the pending flag off and one
 * with it on.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.compose.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import evmebex.features.tasks.details.bakery.presentation.generated.resources.Res
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__header_positions_progress
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__position_fact
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__position_plan
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.common.compose.KeyDescriptionColumn
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.common.ext.formatPieces

/**
 * UI tests use these tags to find the whole block, the fact/plan row and the progress text.
 */
private const val BAKERY_TASK_HEADER_METRICS_TAG = "BakeryTaskHeader_Metrics"
private const val BAKERY_TASK_HEADER_FACT_PLAN_TAG = "BakeryTaskHeader_FactPlan"
private const val BAKERY_TASK_HEADER_PROGRESS_TEXT_TAG = "BakeryTaskHeader_ProgressText"
private const val PROGRESS_DIVIDER_TEXT = " / "

@Composable
fun BakeryTaskHeaderMetrics(
    factTotal: Int?,
    planTotal: Int,
    positionsFilledCount: Int,
    positionsTotalCount: Int,
    isFactPending: Boolean,
    modifier: Modifier = Modifier,
) {
    // Keep the counts non-negative and the filled count within the total
    val safePositionsTotalCount = positionsTotalCount.coerceAtLeast(0)
    // coerceIn needs an upper bound no lower than 0, which the line above ensures. For example,
    // filled 10 with total 8 gives 8, and total -3 gives total 0 and filled 0.
    val safePositionsFilledCount = positionsFilledCount.coerceIn(0, safePositionsTotalCount)
    val progressLabel = stringResource(Res.string.features_tasks_details_bakery__header_positions_progress)
    // Only the two numbers get the onSurface span, while the divider and label take the Text's
    // outlineVariant colour, so the counts stand out. For example, filled 3 and total 8 build "3 /
    // 8 " followed by the localized label.
    val progressAnnotatedText =
        buildAnnotatedString {
            withStyle(SpanStyle(color = HaloTheme.colors.onSurface)) {
                append(safePositionsFilledCount.toString())
            }
            append(PROGRESS_DIVIDER_TEXT)
            withStyle(SpanStyle(color = HaloTheme.colors.onSurface)) {
                append(safePositionsTotalCount.toString())
            }
            append(" ")
            append(progressLabel)
        }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = HaloTheme.spacings.m6)
            .testTag(BAKERY_TASK_HEADER_METRICS_TAG),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        ) {
            Text(
                text = progressAnnotatedText,
                modifier = Modifier.testTag(BAKERY_TASK_HEADER_PROGRESS_TEXT_TAG),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyMedium,
            )
            // The bar gets the same clamped counts as the text above, so the two cannot disagree.
            BakeryTaskProgressBar(
                positionsFilledCount = safePositionsFilledCount,
                positionsTotalCount = safePositionsTotalCount,
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(BAKERY_TASK_HEADER_FACT_PLAN_TAG),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) on both columns splits the row width equally, with m8 spacing between
            // them. formatPieces is called on the nullable fact total, and isValueLoading lets the
            // column show a loading state while the fact is pending.
            KeyDescriptionColumn(
                label = stringResource(Res.string.features_tasks_details_bakery__position_fact),
                value = factTotal.formatPieces(),
                modifier = Modifier.weight(1f),
                isValueLoading = isFactPending,
            )
            // Unlike the fact column, no loading flag is passed here, so the plan value is always
            // shown.
            KeyDescriptionColumn(
                label = stringResource(Res.string.features_tasks_details_bakery__position_plan),
                value = planTotal.formatPieces(),
                modifier = Modifier.weight(1f),
            )
        }
    }
}

@Preview
@Composable
private fun BakeryTaskHeaderMetricsPreview() {
    BakeryTaskHeaderMetricsPreviewContent(isFactPending = false)
}

@Preview
@Composable
private fun BakeryTaskHeaderMetricsFactPendingPreview() {
    BakeryTaskHeaderMetricsPreviewContent(isFactPending = true)
}

/**
 * factTotal is null here, so the fact column formats a missing value unless it is showing its
 * pending state. The modifier adds a background and padding so the preview has a surface around
 * it.
 */
@Composable
private fun BakeryTaskHeaderMetricsPreviewContent(isFactPending: Boolean) {
    HaloTheme {
        BakeryTaskHeaderMetrics(
            factTotal = null,
            planTotal = 24,
            positionsFilledCount = 3,
            positionsTotalCount = 8,
            isFactPending = isFactPending,
            modifier = Modifier
                .background(HaloTheme.colors.surfaceContainerLow)
                .padding(HaloTheme.spacings.m8),
        )
    }
}
