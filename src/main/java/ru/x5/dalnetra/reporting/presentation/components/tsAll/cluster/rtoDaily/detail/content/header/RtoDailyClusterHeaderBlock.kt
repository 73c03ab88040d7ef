package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.content.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_fifteen_minutes
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_cluster_detail_fact
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_cluster_detail_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_cluster_detail_remaining
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_cluster_detail_today
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemWithPercent
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateDataBlockDeprecated
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.component.RtoDailyClusterHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.model.RtoDailyClusterDetailHeaderModel

/**
 * widgetType is passed to every child. It defaults to CLUSTER_RTO_DAILY_TS5, so other callers must
 * pass their own type.
 */
@Composable
fun RtoDailyClusterHeaderBlock(
    state: RtoDailyClusterHeaderState,
    widgetType: WidgetType = WidgetType.CLUSTER_RTO_DAILY_TS5,
) {
    // An Error state draws nothing, so the header takes no space and shows no retry or message
    // here. The when covers each state explicitly, so a new state must be handled before this
    // compiles.
    when (state) {
        is RtoDailyClusterHeaderState.Loading -> HeaderLoading(widgetType)
        is RtoDailyClusterHeaderState.Error -> { }
        is RtoDailyClusterHeaderState.Content -> HeaderContent(state.data, widgetType)
    }
}

@Composable
private fun HeaderContent(
    data: RtoDailyClusterDetailHeaderModel,
    widgetType: WidgetType,
) {
    Column {
        // The surface background is applied before the padding, so it also fills the m8 side
        // insets around the update block.
        Box(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                )
        ) {
            UpdateDataBlockDeprecated(
                updatedAt = data.updatedAt,
                updateFrequency = stringResource(Res.string.every_fifteen_minutes),
                widgetType = widgetType,
            )
        }
        Headline(
            widgetType = widgetType,
            text = stringResource(Res.string.rto_daily_cluster_detail_today),
        )
        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                )
        ) {
            // Plan passes no optionalText, so it shows no percentage. Only fact and remaining
            // carry a percent next to their value.
            MetricItemWithPercent(
                metricName = stringResource(Res.string.rto_daily_cluster_detail_plan),
                metricValue = data.plan,
                widgetType = widgetType,
            )
            MetricItemWithPercent(
                metricName = stringResource(Res.string.rto_daily_cluster_detail_fact),
                metricValue = data.fact,
                percentTextStyle = data.factPct,
                widgetType = widgetType,
            )
            MetricItemWithPercent(
                metricName = stringResource(Res.string.rto_daily_cluster_detail_remaining),
                metricValue = data.remain,
                percentTextStyle = data.remainPct,
                widgetType = widgetType,
            )
        }
    }
}

/**
 * Keeps the same headline, metric titles and update frequency as HeaderContent, so titles stay put
 * while only the values shimmer.
 */
@Composable
private fun HeaderLoading(widgetType: WidgetType) {
    Column {
        Box(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                )
        ) {
            // The frequency label is real text even while loading; only the timestamp is a
            // placeholder.
            UpdateInfoShimmer(
                updateFrequency = stringResource(Res.string.every_fifteen_minutes),
                widgetType = widgetType,
            )
        }
        Headline(
            widgetType = widgetType,
            text = stringResource(Res.string.rto_daily_cluster_detail_today),
        )
        // This card has top padding (m6) that the content card lacks, so the two layouts differ
        // slightly in height.
        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m6,
                    end = HaloTheme.spacings.m8,
                )
        ) {
            MetricItemShimmer(
                metricName = stringResource(Res.string.rto_daily_cluster_detail_plan),
                widgetType = widgetType,
            )
            MetricItemShimmer(
                metricName = stringResource(Res.string.rto_daily_cluster_detail_fact),
                widgetType = widgetType,
            )
            MetricItemShimmer(
                metricName = stringResource(Res.string.rto_daily_cluster_detail_remaining),
                widgetType = widgetType,
            )
        }
    }
}
