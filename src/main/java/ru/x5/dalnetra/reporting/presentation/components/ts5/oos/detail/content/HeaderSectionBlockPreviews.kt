/*
 * Shimmer placeholders for the metric card and two previews that show HeaderSectionBlock with
 * filled content and while loading. MetricCardShimmers is an extension on ColumnScope, so it can
 * only be called inside a Column, where it stacks its three rows in the order available, missing,
 * total. Each preview wraps the block in a Column with the theme background so the block is drawn
 * against the app's surface colour.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.analytics.common.noData.RawInt
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.oos_detail_available
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.oos_detail_missing_amount
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.oos_detail_total_amount
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.component.OosHeaderState
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.widget.model.OosUi

// Shimmer placeholders shown inside the metric card while the header is loading.
@Composable
internal fun ColumnScope.MetricCardShimmers() {
    // Each placeholder gets its metric's localized name, so only the value is left out while
    // loading.
    MetricItemShimmer(
        metricName = stringResource(Res.string.oos_detail_available),
    )
    MetricItemShimmer(
        metricName = stringResource(Res.string.oos_detail_missing_amount),
    )

    MetricItemShimmer(
        metricName = stringResource(Res.string.oos_detail_total_amount),
    )
}

@Preview
@Composable
private fun HeaderSectionBlockContent() {
    Column(
        modifier = Modifier
            .background(HaloTheme.colors.background),
    ) {
        // The sample figures agree with each other: 5081 available plus 358 missing makes the 5439
        // total, and 5081 / 5439 ≈ 93.4%, which rounds to 93, leaving 7 for the missing share.
        // Each RawInt pairs the number with its display text.
        HeaderSectionBlock(
            headerState = OosHeaderState.Content(
                data = OosUi(
                    updatedAt = "вчера",
                    hasDetail = true,
                    period = "на 7 апреля, 11:00",
                    totalAmount = 5439.toUi(),
                    availableAmount = 5081.toUi(),
                    missingAmount = 358.toUi(),
                    progress = RawInt(93, "93%"),
                    missingProgress = RawInt(7, "7%"),
                    color = "",
                ),
            ),
            onRetry = {},
        )
    }
}

@Preview
@Composable
private fun HeaderSectionBlockLoading() {
    Column(
        modifier = Modifier
            .background(HaloTheme.colors.background),
    ) {
        // With the Loading state, no data is passed, and onRetry is a no-op because a preview
        // never retries.
        HeaderSectionBlock(
            headerState = OosHeaderState.Loading,
            onRetry = {},
        )
    }
}
