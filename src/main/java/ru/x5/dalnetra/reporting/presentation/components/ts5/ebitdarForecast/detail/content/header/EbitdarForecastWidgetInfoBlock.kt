/*
 * Renders a month headline followed by a card with two metric rows: the forecast and the target,
 * each a value with a percent chip. Only the forecast chip's colour depends on abovePlan, while
 * the target chip always uses the outline colour. The headline and card are emitted directly,
 * without a wrapping layout, so the caller's layout places them.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.content.header

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_detail_forecast
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_detail_target
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemWithPercent

/**
 * The caller's modifier is applied only to the headline. The card builds its own Modifier, so
 * caller sizing or padding does not reach it.
 */
@Composable
fun EbitdarForecastWidgetInfoBlock(
    month: String,
    forecastPct: String,
    forecastValue: String,
    planValuesPct: String,
    planValues: String,
    abovePlan: Boolean,
    widgetType: WidgetType = WidgetType.EBITDAR_FORECAST_TS5,
    modifier: Modifier = Modifier,
) {
    // When abovePlan is true, the forecast chip uses the primary colour. Otherwise it uses
    // color3Highest.
    val labelBgColor = if (abovePlan) {
        HaloTheme.colors.primary
    } else {
        HaloTheme.colors.ext.color3Highest
    }

    // The month string has only its first character uppercased, so "march" is shown as "March".
    Headline(
        widgetType = widgetType,
        text = month.uppercaseFirst(),
        modifier = modifier.padding(bottom = HaloTheme.spacings.m6),
    )

    // The card fills the available width, inset by m8 on both sides.
    MetricCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8
            ),
    ) {
        MetricItemWithPercent(
            metricName = stringResource(Res.string.ebitdar_detail_forecast),
            metricValue = forecastValue,
            percentValue = forecastPct,
            chipBgColor = labelBgColor,
            widgetType = widgetType,
        )
        // The target row uses planValues and planValuesPct with a fixed chip colour that does not
        // follow abovePlan.
        MetricItemWithPercent(
            metricName = stringResource(Res.string.ebitdar_detail_target),
            metricValue = planValues,
            percentValue = planValuesPct,
            chipBgColor = HaloTheme.colors.outline,
            widgetType = widgetType,
        )
    }

}
