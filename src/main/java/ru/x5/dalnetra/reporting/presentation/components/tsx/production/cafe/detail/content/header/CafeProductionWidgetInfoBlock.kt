/*
 * Renders the cafe production detail header: a headline with the today-selection label, then one
 * metric card with five rows. Each row compares fact with plan or shows a percent, and all of them
 * come from a single CafeProductionWidgetUI. widgetType is passed unchanged to the headline and to
 * every row. Every row shares the same chip background and percent text style. Only the first row
 * takes its chip text color from the model's mainColor string.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.content.header

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_production_tsx_detail_header_checks
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_production_tsx_detail_header_fact_plan_piece
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_production_tsx_detail_header_fact_plan_rub
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_production_tsx_detail_header_fact_plan_weight
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_production_tsx_detail_header_rto
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_production_tsx_detail_selection_today
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemWithPercentFlow
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.widget.model.CafeProductionWidgetUI

/**
 * Rows are drawn in a fixed order: rub, pieces, weight, checks, rto. headerShimmerContent shows
 * placeholders with the same titles in the same order, so adding or reordering a row here means
 * changing both lists.
 */
@Composable
internal fun CafeProductionWidgetInfoBlock(data: CafeProductionWidgetUI, widgetType: WidgetType) {
    Headline(
        widgetType = widgetType,
        text = stringResource(Res.string.cafe_production_tsx_detail_selection_today),
    )
    // The card fills the width with m8 insets on both sides and m6 above it. No bottom padding is
    // set here.
    MetricCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m6,
            ),
    ) {
        // In the rub row, secondarySummaryText fills the value slot and primaryText fills the
        // percent chip. The chip text color is the main color that getWidgetColorsByString returns
        // for data.mainColor, so the preview's "red" picks whatever that lookup maps "red" to.
        MetricItemWithPercentFlow(
            metricName = stringResource(Res.string.cafe_production_tsx_detail_header_fact_plan_rub),
            metricValue = data.secondarySummaryText,
            percentValue = data.primaryText,
            chipBgColor = HaloTheme.colors.surfaceContainerLow,
            widgetType = widgetType,
            chipTextColor = getWidgetColorsByString(data.mainColor).main,
            percentTextStyle = HaloTheme.typography.bodyMedium,
            valueTextColor = HaloTheme.colors.outlineVariant,
        )
        // The piece row pairs annotation1x4SummaryText with annotation1x5Text, and the weight row
        // below pairs annotation1x3SummaryText with annotation1x2Text. The numeric suffixes do not
        // follow row order, so check each pairing when changing the model.
        MetricItemWithPercentFlow(
            metricName = stringResource(Res.string.cafe_production_tsx_detail_header_fact_plan_piece),
            metricValue = data.annotation1x4SummaryText,
            percentValue = data.annotation1x5Text,
            chipBgColor = HaloTheme.colors.surfaceContainerLow,
            widgetType = widgetType,
            chipTextColor = HaloTheme.colors.onSurface,
            percentTextStyle = HaloTheme.typography.bodyMedium,
            valueTextColor = HaloTheme.colors.outlineVariant,
        )
        MetricItemWithPercentFlow(
            metricName = stringResource(Res.string.cafe_production_tsx_detail_header_fact_plan_weight),
            metricValue = data.annotation1x3SummaryText,
            percentValue = data.annotation1x2Text,
            chipBgColor = HaloTheme.colors.surfaceContainerLow,
            widgetType = widgetType,
            chipTextColor = HaloTheme.colors.onSurface,
            percentTextStyle = HaloTheme.typography.bodyMedium,
            valueTextColor = HaloTheme.colors.outlineVariant,
        )
        // The checks and rto rows pass an empty metricValue and omit valueTextColor, which leaves
        // it to MetricItemWithPercentFlow's default. Only rtlTxnPctFmt and turnoverPctFmt come
        // from the model here.
        MetricItemWithPercentFlow(
            metricName = stringResource(Res.string.cafe_production_tsx_detail_header_checks),
            metricValue = "",
            percentValue = data.rtlTxnPctFmt,
            chipBgColor = HaloTheme.colors.surfaceContainerLow,
            widgetType = widgetType,
            chipTextColor = HaloTheme.colors.onSurface,
            percentTextStyle = HaloTheme.typography.bodyMedium,
        )
        MetricItemWithPercentFlow(
            metricName = stringResource(Res.string.cafe_production_tsx_detail_header_rto),
            metricValue = "",
            percentValue = data.turnoverPctFmt,
            chipBgColor = HaloTheme.colors.surfaceContainerLow,
            widgetType = widgetType,
            chipTextColor = HaloTheme.colors.onSurface,
            percentTextStyle = HaloTheme.typography.bodyMedium,
        )
    }
}
