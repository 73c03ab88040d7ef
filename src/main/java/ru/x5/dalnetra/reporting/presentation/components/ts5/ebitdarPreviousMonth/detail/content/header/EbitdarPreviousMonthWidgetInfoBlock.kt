/*
 * Renders the header of the previous-month detail: a headline with the month, then a card with two
 * metric rows, each pairing a value with a percent chip. The fact row's chip colour follows
 * isAbovePlan, while the target row's chip always uses the outline colour. The headline and the
 * card are emitted side by side with no layout of their own, so the calling layout decides how
 * they are arranged.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.content.header

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_detail_previous_month_fact
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_detail_target
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemWithPercent

/**
 * The modifier parameter is applied only to the headline; the card builds a fresh Modifier, so
 * padding or sizing passed in never reaches the card.
 */
@Composable
internal fun EbitdarPreviousMonthWidgetInfoBlock(
    month: String,
    forecastPct: String,
    forecastValue: String,
    planValuesPct: String,
    planValues: String,
    isAbovePlan: Boolean,
    widgetType: WidgetType = WidgetType.EBITDAR_PREVIOUS_MONTH_TS5,
    modifier: Modifier = Modifier,
) {
    // Picks the fact chip's background: primary when above plan, otherwise the extended
    // color3Highest, so isAbovePlan = false gives color3Highest.
    val labelBgColor = if (isAbovePlan) {
        HaloTheme.colors.primary
    } else {
        HaloTheme.colors.ext.color3Highest
    }
    Headline(
        widgetType = widgetType,
        text = month.uppercaseFirst(),
        modifier = modifier.padding(bottom = HaloTheme.spacings.m6),
    )
    // The card fills the available width with m8 padding on both sides and lists the fact row
    // first, then the target row.
    MetricCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8),
        content = {
            MetricItemWithPercent(
                metricName = stringResource(Res.string.ebitdar_detail_previous_month_fact),
                metricValue = forecastValue,
                percentValue = forecastPct,
                chipBgColor = labelBgColor,
                widgetType = widgetType,
            )
            MetricItemWithPercent(
                metricName = stringResource(Res.string.ebitdar_detail_target),
                metricValue = planValues,
                percentValue = planValuesPct,
                chipBgColor = HaloTheme.colors.outline,
                widgetType = widgetType,
            )
        }
    )
}
