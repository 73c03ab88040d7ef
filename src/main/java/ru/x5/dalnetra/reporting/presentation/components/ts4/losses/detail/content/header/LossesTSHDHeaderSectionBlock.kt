/*
 * Renders the header of a losses detail view from a header state. While loading, it draws shimmer
 * placeholders arranged like the loaded header; once content arrives, it draws the last-update
 * label and then the widget info block, both fed from the same data object. The chosen widget type
 * is forwarded to the children, except the first loading metric placeholder, which uses a fixed
 * type.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.content.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_day
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_total
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_tshd_detail_fact
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_tshd_detail_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_tshd_detail_undefined
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_tshd_detail_write_off
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.component.LossesTSHDHeaderState

/**
 * Picks what to draw by checking the runtime type of headerState in a when expression. Each
 * recomposition with a new state swaps the whole header between the placeholder and the real
 * content.
 */
@Composable
fun HeaderTSHDSectionBlock(
    headerState: LossesTSHDHeaderState,
    onRetry: () -> Unit,
    widgetType: WidgetType = WidgetType.LOSSES_TSHD,
    modifier: Modifier = Modifier,
) {
    when (headerState) {
        is LossesTSHDHeaderState.Loading -> {
            HeaderLoading(widgetType)
        }

        is LossesTSHDHeaderState.Content -> {
            // Both the update label and the info block read from this one data object, so they
            // always show the same loaded snapshot.
            val headerData = headerState.data
            // Only the timestamp comes from the state; the update frequency is always the
            // every_day string. The horizontal m8 padding matches the start and end padding of the
            // loading placeholder box, so the label keeps its position when loading ends.
            UpdateInfo(
                lastUpdateDate = headerData.updatedAt,
                updateFrequency = stringResource(Res.string.every_day),
                modifier = Modifier.padding(
                    horizontal = HaloTheme.spacings.m8,
                ),
                widgetType = widgetType,
            )
            // Receives the whole data object rather than individual fields, so any metrics it
            // shows come from the same state as the timestamp above.
            LossesTSHDWidgetInfoBlock(
                data = headerData,
                widgetType = widgetType,
            )
        }

        is LossesTSHDHeaderState.Error -> {
        }
    }
}

/**
 * Builds a skeleton with the same order as the loaded header: an update-label shimmer, an 8dp gap,
 * then three metric cards with one, three and three placeholder rows. Each row already shows its
 * real metric name, so only the values appear to load.
 */
@Composable
private fun HeaderLoading(widgetType: WidgetType) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The surface background with start and end padding only gives the label placeholder the
        // same inset as the loaded label, with no extra vertical space.
        Box(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(
                    start = HaloTheme.spacings.m8,
                    top = 0.dp,
                    end = HaloTheme.spacings.m8,
                    bottom = 0.dp,
                ),

            contentAlignment = Alignment.TopStart,
            content = {
                UpdateInfoShimmer(
                    updateFrequency = stringResource(Res.string.every_day),
                    widgetType = widgetType,
                )
            },
        )

        // A fixed 8dp gap, not a theme spacing token, separates the label from the first card.
        Spacer(modifier = Modifier.height(8.dp))

        // Static content: does not depend on the widget type passed in
        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m6,
                    end = HaloTheme.spacings.m8,
                    bottom = 0.dp,
                ),
        ) {
            MetricItemShimmer(
                metricName = stringResource(Res.string.losses_total),
                widgetType = WidgetType.LOSSES_TSHD,
            )
        }

        // This card and the next use m4 top padding instead of the first card's m6, so the cards
        // after the first sit closer together. This card groups write-off with its plan and fact
        // rows.
        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m4,
                    end = HaloTheme.spacings.m8,
                    bottom = 0.dp,
                ),
        ) {
            MetricItemShimmer(
                metricName = stringResource(Res.string.losses_tshd_detail_write_off),
                widgetType = widgetType,
            )
            MetricItemShimmer(
                metricName = stringResource(Res.string.losses_tshd_detail_plan),
                widgetType = widgetType,
            )
            MetricItemShimmer(
                metricName = stringResource(Res.string.losses_tshd_detail_fact),
                widgetType = widgetType,
            )
        }

        // The undefined group reuses the same plan and fact labels as the write-off card. The two
        // cards differ only in their first row.
        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m4,
                    end = HaloTheme.spacings.m8,
                    bottom = 0.dp,
                ),
        ) {
            MetricItemShimmer(
                metricName = stringResource(Res.string.losses_tshd_detail_undefined),
                widgetType = widgetType,
            )
            MetricItemShimmer(
                metricName = stringResource(Res.string.losses_tshd_detail_plan),
                widgetType = widgetType,
            )
            MetricItemShimmer(
                metricName = stringResource(Res.string.losses_tshd_detail_fact),
                widgetType = widgetType,
            )
        }
    }
}
