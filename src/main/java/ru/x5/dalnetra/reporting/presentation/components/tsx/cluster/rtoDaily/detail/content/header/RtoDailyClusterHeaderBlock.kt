/*
 * Draws the header of the daily RTO cluster detail view from a three-case state. A loading state
 * shows shimmer placeholders. A content state shows the last update time, a "today" headline and a
 * card with plan, fact and remaining metrics. An error state draws nothing. The loading and
 * content layouts use the same order of update block, headline and card, with the same paddings on
 * the card, so the header keeps its shape when loading ends. The widget type reaches every child
 * element.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.content.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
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
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.component.RtoDailyClusterHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.model.RtoDailyClusterDetailHeaderModel

/**
 * Chooses the header variant for the state. widgetType defaults to the cluster daily RTO TSX type,
 * so callers on that screen can leave it out.
 */
@Composable
internal fun RtoDailyClusterHeaderBlock(
    state: RtoDailyClusterHeaderState,
    widgetType: WidgetType = WidgetType.CLUSTER_RTO_DAILY_TSX,
) {
    // This when lists every case of RtoDailyClusterHeaderState without an else, so the state type
    // looks sealed. If so, a new state case will fail to compile here until it gets a branch.
    when (state) {
        is RtoDailyClusterHeaderState.Loading -> HeaderLoading(
            widgetType = widgetType
        )
        is RtoDailyClusterHeaderState.Error -> Unit // nothing is shown on error
        is RtoDailyClusterHeaderState.Content -> HeaderContent(
            data = state.data,
            widgetType = widgetType
        )
    }
}

/**
 * Lays out the loaded header from one RtoDailyClusterDetailHeaderModel. Every value is read
 * straight from the model, and nothing is calculated here.
 */
@Composable
private fun HeaderContent(
    data: RtoDailyClusterDetailHeaderModel,
    widgetType: WidgetType
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The Box paints the theme surface colour behind the update block. It adds no padding of
        // its own here, unlike the Box in the loading branch.
        Box(modifier = Modifier.background(HaloTheme.colors.surface), contentAlignment = Alignment.TopStart) {
            // The update frequency is the fixed "every fifteen minutes" resource. It is not taken
            // from the data, so it has to be changed here and in the loading branch together.
            UpdateDataBlockDeprecated(
                updatedAt = data.updatedAt,
                updateFrequency = stringResource(Res.string.every_fifteen_minutes),
                widgetType = widgetType
            )
        }

        Headline(
            text = stringResource(Res.string.rto_daily_cluster_detail_today),
            widgetType = widgetType
        )

        // The card fills the width, with m8 padding on both sides and m6 on top. HeaderLoading
        // repeats the same values, so the placeholders line up with the loaded metrics.
        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = HaloTheme.spacings.m8, top = HaloTheme.spacings.m6, end = HaloTheme.spacings.m8)
        ) {
            // Plan gets no percentValue, unlike fact and remaining, so this row depends on the
            // parameter's default in MetricItemWithPercent.
            MetricItemWithPercent(
                metricValue = data.plan,
                metricName = stringResource(Res.string.rto_daily_cluster_detail_plan),
                widgetType = widgetType,
            )
            // Fact pairs its absolute value with factPct from the model.
            MetricItemWithPercent(
                metricValue = data.fact,
                percentValue = data.factPct,
                metricName = stringResource(Res.string.rto_daily_cluster_detail_fact),
                widgetType = widgetType,
            )
            // Remaining pairs remain with remainPct, both taken from the model as they are.
            MetricItemWithPercent(
                metricValue = data.remain,
                percentValue = data.remainPct,
                metricName = stringResource(Res.string.rto_daily_cluster_detail_remaining),
                widgetType = widgetType,
            )
        }
    }
}

/**
 * Mirrors HeaderContent with shimmer placeholders while the header data is not available yet.
 */
@Composable
private fun HeaderLoading(
    widgetType: WidgetType
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Here the Box adds m8 padding at the start and end around the update shimmer, on top of
        // the surface background.
        Box(modifier = Modifier.background(HaloTheme.colors.surface).padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8), contentAlignment = Alignment.TopStart) {
            UpdateInfoShimmer(updateFrequency = stringResource(Res.string.every_fifteen_minutes), widgetType = widgetType)
        }

        Headline(
            text = stringResource(Res.string.rto_daily_cluster_detail_today),
            widgetType = widgetType
        )

        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = HaloTheme.spacings.m8, top = HaloTheme.spacings.m6, end = HaloTheme.spacings.m8)
        ) {
            // Each shimmer row keeps its real metric name, so only the values appear as
            // placeholders. The three rows follow the same plan, fact, remaining order as the
            // content card.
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
