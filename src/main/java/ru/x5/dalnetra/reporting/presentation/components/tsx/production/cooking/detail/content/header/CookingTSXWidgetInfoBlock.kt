/*
 * Renders the header block of the cooking detail screen. It shows a capitalized subtitle headline,
 * then a full-width metric card with five metric rows. Each row pairs a localized name with a
 * value text and a percent chip. All values arrive already formatted in CookingWidgetModelUi, so
 * the composable only chooses fields, colors and text styles. The widget's main color, resolved
 * from the model's color string, tints only the first row's chip text.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.content.header

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cooking_detail_header_fact_plan_rto_kg
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cooking_detail_header_fact_plan_rto_pcs
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cooking_detail_header_fact_plan_rto_rub
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cooking_detail_header_share_receipts_cooking
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cooking_detail_header_share_rto
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cooking_widget_sub_title
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemWithPercentFlow
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.widget.model.CookingWidgetModelUi

@Composable
fun CookingTSXWidgetInfoBlock(
    data: CookingWidgetModelUi,
    widgetType: WidgetType,
    modifier: Modifier = Modifier,
) {
    // The color set is resolved from the model's mainColor string on every recomposition, and only
    // its main color is used below.
    val colors = getWidgetColorsByString(data.mainColor)
    val color = colors.main

    // The caller's modifier is applied only to the headline, which gets extra bottom spacing. The
    // card below starts from a fresh Modifier, so caller padding or sizing never reaches it.
    Headline(
        widgetType = widgetType,
        text = stringResource(Res.string.cooking_widget_sub_title).uppercaseFirst(),
        modifier = modifier.padding(bottom = HaloTheme.spacings.m6)
    )
    // The card fills the width and adds its own horizontal inset, independent of the caller's
    // modifier. Its rows appear in the order written here.
    MetricCard(modifier= Modifier.fillMaxWidth().padding(horizontal = HaloTheme.spacings.m8)) {

        // This ruble plan-fact row is the only one whose chip text uses the widget's main color.
        // Every other row uses onSurface, and all chips share the surfaceContainerLow background.
        MetricItemWithPercentFlow(
            metricName = stringResource(Res.string.cooking_detail_header_fact_plan_rto_rub),
            metricValue = data.secondarySummaryText,
            percentValue = data.completePlanPct,
            chipBgColor = HaloTheme.colors.surfaceContainerLow,
            widgetType = widgetType,
            valueTextColor = HaloTheme.colors.outlineVariant,
            chipTextColor = color,
            percentTextStyle = HaloTheme.typography.bodyMedium,
        )
        // The pieces row takes its value from annotation1x3SummaryText and its percent from
        // completePlanWeightedPct.
        MetricItemWithPercentFlow(
            metricName = stringResource(Res.string.cooking_detail_header_fact_plan_rto_pcs),
            metricValue = data.annotation1x3SummaryText,
            percentValue = data.completePlanWeightedPct,
            chipBgColor = HaloTheme.colors.surfaceContainerLow,
            widgetType = widgetType,
            valueTextColor = HaloTheme.colors.outlineVariant,
            chipTextColor = HaloTheme.colors.onSurface,
            percentTextStyle = HaloTheme.typography.bodyMedium,
        )
        MetricItemWithPercentFlow(
            metricName = stringResource(Res.string.cooking_detail_header_fact_plan_rto_kg),
            metricValue = data.annotation2x3SummaryText,
            percentValue = data.annotation2x2Text,
            chipBgColor = HaloTheme.colors.surfaceContainerLow,
            widgetType = widgetType,
            valueTextColor = HaloTheme.colors.outlineVariant,
            chipTextColor = HaloTheme.colors.onSurface,
            percentTextStyle = HaloTheme.typography.bodyMedium,
        )
        // The two share rows pass no valueTextColor, so they keep the component's default. They
        // differ from the first three rows only in that and in their fields.
        MetricItemWithPercentFlow(
            metricName = stringResource(Res.string.cooking_detail_header_share_receipts_cooking),
            metricValue = "",
            percentValue = data.rtlTxnPctFmt,
            chipBgColor = HaloTheme.colors.surfaceContainerLow,
            widgetType = widgetType,
            chipTextColor = HaloTheme.colors.onSurface,
            percentTextStyle = HaloTheme.typography.bodyMedium,
        )
        MetricItemWithPercentFlow(
            metricName = stringResource(Res.string.cooking_detail_header_share_rto),
            metricValue = "",
            percentValue = data.turnoverPctFmt,
            chipBgColor = HaloTheme.colors.surfaceContainerLow,
            widgetType = widgetType,
            chipTextColor = HaloTheme.colors.onSurface,
            percentTextStyle = HaloTheme.typography.bodyMedium,
        )
    }
}
