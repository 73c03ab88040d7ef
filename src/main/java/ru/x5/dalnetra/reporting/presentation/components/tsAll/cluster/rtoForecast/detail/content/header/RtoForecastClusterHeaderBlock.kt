/*
 * Draws the header of a cluster forecast detail screen from a three-way state: a loading skeleton,
 * nothing at all on error, or the filled content. The public entry point picks a branch and hands
 * the widget type to one of two private builders. Both builders use the same layout: an
 * update-info strip on a surface background, a headline, then a metric card with plan, fact and
 * forecast rows, so the skeleton lines up with the real content. Only the forecast row takes its
 * colour from the model.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.content.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_day
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_forecast_cluster_detail_fact
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_forecast_cluster_detail_forecast
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_forecast_cluster_detail_plan
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemWithPercent
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateDataBlockDeprecated
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.component.RtoForecastClusterHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.model.RtoForecastClusterDetailHeaderModel

/**
 * widgetType defaults to CLUSTER_RTO_FORECAST_TS5 and is passed unchanged to every child component
 * in both branches, so callers for other widgets only need to supply it here.
 */
@Composable
fun RtoForecastClusterHeaderBlock(
    state: RtoForecastClusterHeaderState,
    widgetType: WidgetType = WidgetType.CLUSTER_RTO_FORECAST_TS5,
) {
    // The when covers all three states. Error renders nothing, so the header takes up no space
    // instead of showing a message.
    when (state) {
        is RtoForecastClusterHeaderState.Loading -> HeaderLoading(widgetType = widgetType)
        is RtoForecastClusterHeaderState.Error -> Unit
        is RtoForecastClusterHeaderState.Content -> HeaderContent(state.data, widgetType = widgetType)
    }
}

@Composable
private fun HeaderContent(
    data: RtoForecastClusterDetailHeaderModel,
    widgetType: WidgetType,
) {
    // The colour is resolved once from the model's string and reused for both the forecast value
    // text and its chip background, so the two always match.
    val forecastColor = getWidgetColorsByString(data.mainColor).main
    Column {
        Box(modifier = Modifier.background(HaloTheme.colors.surface)) {
            // The update frequency label is always the fixed every-day string, whatever the data
            // contains.
            UpdateDataBlockDeprecated(
                updatedAt = data.updatedAt,
                updateFrequency = stringResource(Res.string.every_day),
                widgetType = widgetType,
            )
        }
        // The headline shows the data's period with a 12dp gap below it. The loading variant
        // instead pads the top of the card.
        Headline(widgetType = widgetType, text = data.period, modifier = Modifier.padding(bottom = 12.dp))

        MetricCard(
            modifier = Modifier.fillMaxWidth().padding(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8,
            ),
        ) {
            // The plan row passes no percent, unlike the other two rows.
            MetricItemWithPercent(
                metricName = stringResource(Res.string.rto_forecast_cluster_detail_plan),
                metricValue = data.primaryText,
                widgetType = widgetType,
            )
            // The fact row pairs secondaryText with descriptionText1 as its percent.
            MetricItemWithPercent(
                metricName = stringResource(Res.string.rto_forecast_cluster_detail_fact),
                metricValue = data.secondaryText,
                percentValue = data.descriptionText1,
                widgetType = widgetType,
            )
            // The forecast row uses descriptionText2 as its value and forecastPct as its percent,
            // with white chip text drawn over forecastColor.
            MetricItemWithPercent(
                metricName = stringResource(Res.string.rto_forecast_cluster_detail_forecast),
                metricValue = data.descriptionText2,
                percentValue = data.forecastPct,
                chipBgColor = forecastColor,
                widgetType = widgetType,
                valueTextColor = forecastColor,
                chipTextColor = Color.White,
            )
        }
    }
}

@Composable
private fun HeaderLoading(widgetType: WidgetType) {
    Column {
        // Here horizontal padding is applied inside the surface background, whereas the content
        // variant leaves the update block unpadded.
        Box(
            modifier = Modifier.background(HaloTheme.colors.surface).padding(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8
            )
        ) {
            UpdateInfoShimmer(
                updateFrequency = stringResource(Res.string.every_day),
                widgetType = widgetType,
            )
        }
        // No period is known while loading, so the static forecast title stands in as the headline
        // text.
        Headline(widgetType = widgetType, text = stringResource(Res.string.rto_forecast_cluster_detail_forecast))
        MetricCard(
            modifier = Modifier
                .fillMaxWidth().padding(
                    start = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m6,
                    end = HaloTheme.spacings.m8
                )
        ) {
            // The three shimmer rows keep the same labels and order as the content rows, so only
            // the values change when the data arrives.
            MetricItemShimmer(
                metricName = stringResource(Res.string.rto_forecast_cluster_detail_plan),
                widgetType = widgetType,
            )
            MetricItemShimmer(
                metricName = stringResource(Res.string.rto_forecast_cluster_detail_fact),
                widgetType = widgetType,
            )
            MetricItemShimmer(
                metricName = stringResource(Res.string.rto_forecast_cluster_detail_forecast),
                widgetType = widgetType,
            )
        }
    }
}
