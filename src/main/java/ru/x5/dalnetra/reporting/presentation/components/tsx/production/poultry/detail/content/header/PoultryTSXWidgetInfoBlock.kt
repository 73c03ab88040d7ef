/*
 * Builds the header of a poultry detail screen: a headline followed by a full-width card holding
 * four metric rows, all filled from one PoultryWidgetUI. The same widgetType goes to the headline
 * and to every row, so their styling stays consistent. Each row takes a localized label, a value
 * string and a percent string from the data, and draws the percent on a surfaceContainerLow chip
 * in bodyMedium type.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.content.header

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.poultry_tsx_detail_header_checks
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.poultry_tsx_detail_header_fact_plan_rub
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.poultry_tsx_detail_header_fact_plan_weight
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.poultry_tsx_detail_header_rto
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.poultry_tsx_detail_selection_today
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemWithPercentFlow
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.widget.model.PoultryWidgetUI

/**
 * Stateless: everything shown comes from the two parameters, so a new PoultryWidgetUI or
 * widgetType recomposes the whole block.
 */
@Composable
fun PoultryTSXWidgetInfoBlock(
    data: PoultryWidgetUI,
    widgetType: WidgetType
) {

    Headline(widgetType = widgetType, text = stringResource(Res.string.poultry_tsx_detail_selection_today))
    // Padding is applied only at the start, end and top, so the card has no bottom spacing of its
    // own.
    MetricCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m6,
            ),
    ) {
        // Only this row takes its chip text color from the data: the mainColor string is resolved
        // through getWidgetColorsByString and its main color is used.
        MetricItemWithPercentFlow(
            metricName = stringResource(Res.string.poultry_tsx_detail_header_fact_plan_rub),
            metricValue = data.secondarySummaryText,
            percentValue = data.primaryText,
            chipBgColor = HaloTheme.colors.surfaceContainerLow,
            widgetType = widgetType,
            valueTextColor = HaloTheme.colors.outlineVariant,
            chipTextColor = getWidgetColorsByString(data.mainColor).main,
            percentTextStyle = HaloTheme.typography.bodyMedium
        )
        // Same layout as the row above, but it reads the annotation fields and keeps the chip text
        // at the fixed onSurface color.
        MetricItemWithPercentFlow(
            metricName = stringResource(Res.string.poultry_tsx_detail_header_fact_plan_weight),
            metricValue = data.annotation1x3SummaryText,
            percentValue = data.annotation1x2Text,
            chipBgColor = HaloTheme.colors.surfaceContainerLow,
            widgetType = widgetType,
            valueTextColor = HaloTheme.colors.outlineVariant,
            chipTextColor = HaloTheme.colors.onSurface,
            percentTextStyle = HaloTheme.typography.bodyMedium
        )
        // An empty metricValue leaves the formatted percent as this row's only data. With no
        // chipTextColor given, the component's default applies, and the value text uses onSurface
        // rather than outlineVariant.
        MetricItemWithPercentFlow(
            metricName = stringResource(Res.string.poultry_tsx_detail_header_checks),
            metricValue = "",
            percentValue = data.poultryRtlTxnPctFmt,
            chipBgColor = HaloTheme.colors.surfaceContainerLow,
            widgetType = widgetType,
            valueTextColor = HaloTheme.colors.onSurface,
            percentTextStyle = HaloTheme.typography.bodyMedium
        )
        // Mirrors the previous row and differs only in its label and its percent field,
        // poultryTurnoverPctFmt.
        MetricItemWithPercentFlow(
            metricName = stringResource(Res.string.poultry_tsx_detail_header_rto),
            metricValue = "",
            percentValue = data.poultryTurnoverPctFmt,
            chipBgColor = HaloTheme.colors.surfaceContainerLow,
            widgetType = widgetType,
            valueTextColor = HaloTheme.colors.onSurface,
            percentTextStyle = HaloTheme.typography.bodyMedium
        )
    }
}
