/*
 * Renders the header of the monthly losses detail screen from a LossesMonthHeaderState. While
 * loading, it draws shimmer placeholders shaped like the final layout. With content, it draws an
 * update label followed by the losses figures, and on error it draws nothing. The public block
 * switches on the state and hands the loading case to the private HeaderLoading. widgetType is
 * passed unchanged to every child and defaults to the TS5 monthly losses widget.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.content.header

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
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_month_ts5_detail_plan_losses
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_month_ts5_widget_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.twice_in_day
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateDataBlockDeprecated
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.component.LossesMonthHeaderState

@Composable
fun LossesMonthHeaderSectionBlock(
    state: LossesMonthHeaderState,
    widgetType: WidgetType = WidgetType.LOSSES_MONTH_TS5,
) {
    when (state) {
        is LossesMonthHeaderState.Loading -> {
            HeaderLoading(widgetType = widgetType)
        }

        // Nothing is shown for the error state
        is LossesMonthHeaderState.Error -> Unit

        is LossesMonthHeaderState.Content -> {
            // The month name is passed as updatedAt, so the label shows the reporting month in
            // that slot. The frequency text comes from the twice_in_day resource, the same one the
            // loading shimmer uses.
            UpdateDataBlockDeprecated(
                updatedAt = state.data.monthName,
                updateFrequency = stringResource(Res.string.twice_in_day),
                widgetType = widgetType
            )

            // Every figure is forwarded from state.data without change, so formatting and any use
            // of isAbovePlan are left to LossesMonthWidgetInfoBlock.
            LossesMonthWidgetInfoBlock(
                month = state.data.monthName,
                lossesRub = state.data.lossesRubles,
                lossesPercent = state.data.lossesPercent,
                lossesLimitPercent = state.data.lossesLimitPercent,
                isAbovePlan = state.data.isAbovePlan,
                widgetType = widgetType
            )
        }
    }
}

@Composable
private fun HeaderLoading(widgetType: WidgetType) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The placeholder sits on the theme surface colour with the same m8 start and end padding
        // as the metric card below, so both skeleton parts share one horizontal inset.
        Box(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            UpdateInfoShimmer(
                updateFrequency = stringResource(Res.string.twice_in_day),
                widgetType = widgetType
            )
        }
        // A fixed 8 dp gap separates the update placeholder from the metric card.
        Spacer(modifier = Modifier.height(8.dp))
        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                ),
        ) {
            // Two shimmer rows stand in for the metric values. They are labelled with the
            // widget-name and plan-losses strings, so the titles are visible before the data
            // arrives.
            MetricItemShimmer(
                metricName = stringResource(Res.string.losses_month_ts5_widget_name),
                widgetType = widgetType
            )
            MetricItemShimmer(
                metricName = stringResource(Res.string.losses_month_ts5_detail_plan_losses),
                widgetType = widgetType
            )
        }
    }
}
