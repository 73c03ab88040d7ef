/*
 * Lays out a header block for the detail screen: a headline with the month name, then a full-width
 * card holding two metric rows, each showing a value with a percent chip. All values arrive as
 * ready strings, so the block only arranges them. Only the first row's chip color reacts to
 * isAbovePlan.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.content.header

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_detail_previous_month_tsx_fact
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_detail_previous_month_tsx_target
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemWithPercent

/**
 * widgetType is passed unchanged to the headline and to both metric rows.
 */
@Composable
fun EbitdarPrevTSXWidgetInfoBlock(
    month: String,
    forecastPct: String,
    forecastValue: String,
    planValuesPct: String,
    planValues: String,
    isAbovePlan: Boolean,
    widgetType: WidgetType = WidgetType.EBITDAR_PREVIOUS_MONTH_TSX,
    modifier: Modifier = Modifier,
) {
    // When isAbovePlan is true, the first chip uses the primary color; otherwise it uses the
    // extended color3Highest.
    val labelBgColor = if (isAbovePlan) {
        HaloTheme.colors.primary
    } else {
        HaloTheme.colors.ext.color3Highest
    }

    Column(modifier = modifier) {
        // The first letter is uppercased, so a lowercase month name from the caller starts with a
        // capital.
        Headline(
            widgetType = widgetType,
            text = month.uppercaseFirst(),
            modifier = Modifier.padding(bottom = HaloTheme.spacings.m6),
        )
        // The card fills the width, with m8 padding at the start and end.
        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                ),
        ) {
            // forecastValue and forecastPct are shown under the fact label.
            MetricItemWithPercent(
                metricName = stringResource(Res.string.ebitdar_detail_previous_month_tsx_fact),
                metricValue = forecastValue,
                percentValue = forecastPct,
                chipBgColor = labelBgColor,
                widgetType = widgetType,
            )
            // This chip always uses the outline color, whatever isAbovePlan is.
            MetricItemWithPercent(
                metricName = stringResource(Res.string.ebitdar_detail_previous_month_tsx_target),
                metricValue = planValues,
                percentValue = planValuesPct,
                chipBgColor = HaloTheme.colors.outline,
                widgetType = widgetType,
            )
        }
    }
}
