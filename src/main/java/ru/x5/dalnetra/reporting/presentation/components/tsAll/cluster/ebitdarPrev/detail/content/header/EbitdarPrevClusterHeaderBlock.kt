/*
 * Renders the header of a cluster detail screen from a header state: shimmer placeholders while
 * loading, nothing on error, and real data once content arrives. Content shows update info, a
 * period headline and a card with two metrics, fact and plan, each with a value and a coloured
 * percent chip. The loading layout mirrors the content layout step by step, using the same card
 * padding and the same metric labels. The widget type is passed down to every child so each one
 * can style itself for that widget.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.content.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_prev_cluster_detail_period
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_prev_cluster_header_fact
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_prev_cluster_header_plan
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemWithPercent
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.component.EbitdarPrevClusterHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.widget.model.EbitdarPrevClusterUI

/**
 * Public entry point; callers that pass no widget type get CLUSTER_EBITDAR_TS5 styling.
 */
@Composable
fun EbitdarPrevClusterHeaderBlock(
    state: EbitdarPrevClusterHeaderState,
    widgetType: WidgetType = WidgetType.CLUSTER_EBITDAR_TS5,
) {
    // The Error branch emits no UI, so on error the header takes no space at all and shows no
    // message.
    when (state) {
        is EbitdarPrevClusterHeaderState.Loading -> HeaderLoading(widgetType)
        is EbitdarPrevClusterHeaderState.Error -> Unit
        is EbitdarPrevClusterHeaderState.Content -> HeaderContent(state.data, widgetType)
    }
}

@Composable
private fun HeaderContent(data: EbitdarPrevClusterUI, widgetType: WidgetType) {
    // Children stack top to bottom: update info, headline, then the metric card.
    Column {
        UpdateInfo(
            lastUpdateDate = data.detailUpdatedAtText,
            updateFrequency = data.updateFrequency,
            widgetType = widgetType,
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
        )

        Headline(
            text = data.detailPeriodText,
            widgetType = widgetType,
        )

        // The modifier chain is identical to the loading card's, so moving from loading to content
        // keeps the card in the same place and at the same width.
        MetricCard(
            Modifier
                .fillMaxWidth()
                .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8, top = HaloTheme.spacings.m6),
        ) {
            // The colour string from the data is resolved through getWidgetColorsByString, and
            // only its detailsButton colour is used, as the chip background.
            MetricItemWithPercent(
                metricName = stringResource(Res.string.ebitdar_prev_cluster_header_fact),
                metricValue = data.factFmt,
                percentValue = data.factPctFmt,
                chipBgColor = getWidgetColorsByString(data.detailFactPctColor).detailsButton,
                widgetType = widgetType,
            )

            // Same shape as the fact item but reads the plan fields, including a separate plan
            // colour string.
            MetricItemWithPercent(
                metricName = stringResource(Res.string.ebitdar_prev_cluster_header_plan),
                metricValue = data.planFmt,
                percentValue = data.planPctFmt,
                chipBgColor = getWidgetColorsByString(data.detailPlanPctColor).detailsButton,
                widgetType = widgetType,
            )
        }
    }
}

@Composable
private fun HeaderLoading(widgetType: WidgetType) {
    Column {
        // The background is applied before the padding, so the surface colour also fills the
        // horizontal padding around the shimmer.
        Box(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8),
            contentAlignment = Alignment.TopStart,
        ) {
            // The real update frequency is not known yet, so the period string resource is shown
            // as the label beside the shimmer.
            UpdateInfoShimmer(
                updateFrequency = stringResource(Res.string.ebitdar_prev_cluster_detail_period),
                widgetType = widgetType,
            )
        }

        // Stands in for the headline. The padding comes after the fixed 200×50 dp size, so it
        // insets the placeholder inside that box rather than enlarging it.
        Placeholder(
            modifier = Modifier
                .height(50.dp)
                .width(200.dp)
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m10,
                    bottom = HaloTheme.spacings.m6,
                ),
        )

        MetricCard(
            Modifier
                .fillMaxWidth()
                .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8, top = HaloTheme.spacings.m6),
        ) {
            // The shimmers use the same fact and plan labels as the content items, so the metric
            // names are already visible while the values load.
            MetricItemShimmer(stringResource(Res.string.ebitdar_prev_cluster_header_fact), widgetType = widgetType)
            MetricItemShimmer(stringResource(Res.string.ebitdar_prev_cluster_header_plan), widgetType = widgetType)
        }
    }
}
