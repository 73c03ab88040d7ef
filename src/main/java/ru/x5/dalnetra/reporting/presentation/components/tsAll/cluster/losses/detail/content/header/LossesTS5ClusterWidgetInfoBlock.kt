/*
 * Renders the header of a cluster losses detail view from one LossesClusterUI: a headline with the
 * period text, its first letter uppercased, then a full-width card holding two metric rows. The
 * first row shows the losses value with a percent chip coloured from the data's main colour, and
 * the second shows goalPct under its own label.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.content.header

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_ts5_cluster_detail_losses
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_ts5_cluster_detail_prew_month
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemWithPercent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.widget.model.LossesClusterUI

/**
 * widgetType defaults to the TS5 cluster losses type and is passed unchanged to the headline and
 * both metric rows.
 */
@Composable
internal fun LossesTS5ClusterWidgetInfoBlock(
    data: LossesClusterUI,
    widgetType: WidgetType = WidgetType.CLUSTER_LOSSES_TS5
) {
    Headline(
        widgetType = widgetType,
        text = data.period.uppercaseFirst(),
    )
    // The card spans the full width, with 16dp side insets and 12dp above it.
    MetricCard(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 12.dp, end = 16.dp)) {
        // primaryText is the main value and secondaryText the percent; the chip background is the
        // detailsButton colour of the palette looked up from the mainColor string.
        MetricItemWithPercent(
            metricName = stringResource(Res.string.losses_ts5_cluster_detail_losses),
            percentValue = data.secondaryText,
            metricValue = data.primaryText,
            chipBgColor = getWidgetColorsByString(data.mainColor).detailsButton,
            widgetType = widgetType
        )
        // This row passes no percent or chip colour, so those take MetricItemWithPercent's
        // defaults.
        MetricItemWithPercent(
            metricName = stringResource(Res.string.losses_ts5_cluster_detail_prew_month),
            metricValue = data.goalPct,
            widgetType = widgetType
        )
    }
}
