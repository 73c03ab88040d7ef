/*
 * Renders the header block of the cluster detail screen: a headline with the period text, then a
 * full-width metric card with three value-and-percent rows for the week, month and year figures of
 * ApelsinClusterUI. Each row's chip background comes from the color string that the data carries
 * for that period. Only the week row has a special case: a neutral color state gets theme surface
 * and outline colors instead of the mapped widget colors.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.content.header

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.ui.WidgetColorStates
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.analytics.common.ui.toColorState
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_mtd
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_subtitle
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_ytd
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemWithPercent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.widget.model.ApelsinClusterUI

@Composable
fun ApelsinTS5ClusterWidgetInfoBlock(
    data: ApelsinClusterUI,
    widgetType: WidgetType = WidgetType.CLUSTER_APELSIN_TS5,
) {
    // The headline takes its text straight from data.period, and it is styled by the same
    // widgetType passed to every metric row below.
    Headline(
        widgetType = widgetType,
        text = data.period,
    )
    // The bottom padding is explicitly zero, so only the start, top and end sides get theme
    // spacing and the card sits flush against whatever follows it.
    MetricCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m6,
                end = HaloTheme.spacings.m8,
                bottom = 0.dp
            ),
    ) {
        // The week row's label is the subtitle resource with its first letter uppercased. The
        // month and year labels below are used exactly as the resources give them.
        MetricItemWithPercent(
            metricName = stringResource(resource = Res.string.apelsin_card_widget_subtitle).uppercaseFirst(),
            metricValue = data.weekText,
            percentValue = data.weekPctText,
            chipBgColor =
                if (data.detailWeekPctColor.toColorState() == WidgetColorStates.Neutral) {
                    HaloTheme.colors.surfaceContainerHigh
                } else {
                    getWidgetColorsByString(data.detailWeekPctColor).detailsButton
                },
            chipTextColor = if (data.detailWeekPctColor.toColorState() == WidgetColorStates.Neutral) HaloTheme.colors.outlineVariant else HaloTheme.colors.onPrimary,
            widgetType = widgetType,
        )
        // The month and year rows skip the neutral check and pass no chipTextColor. Their chip
        // always takes the mapped detailsButton color, and their text color is whatever
        // MetricItemWithPercent uses when none is given.
        MetricItemWithPercent(
            metricName = stringResource(resource = Res.string.apelsin_card_widget_mtd),
            metricValue = data.monthText,
            percentValue = data.monthPctText,
            chipBgColor = getWidgetColorsByString(data.detailMonthPctColor).detailsButton,
            widgetType = widgetType,
        )
        MetricItemWithPercent(
            metricName = stringResource(resource = Res.string.apelsin_card_widget_ytd),
            metricValue = data.yearText,
            percentValue = data.yearPctText,
            chipBgColor = getWidgetColorsByString(data.detailYearPctColor).detailsButton,
            widgetType = widgetType,
        )
    }
}
