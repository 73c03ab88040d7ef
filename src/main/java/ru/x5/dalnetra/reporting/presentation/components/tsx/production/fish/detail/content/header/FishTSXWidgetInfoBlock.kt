/*
 * Renders the fish detail header from a FishWidgetModelUi: a Headline with the capitalised
 * subtitle, then one MetricCard holding four MetricItemWithPercentFlow rows. Two rows pair a
 * summary text with a plan-completion percentage, and two show only a share percentage. The
 * function has no container of its own, so the caller's layout scope decides how the headline and
 * card are arranged.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.content.header

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.fish_detail_header_fact_plan_rto_kg
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.fish_detail_header_fact_plan_rto_rub
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.fish_detail_header_share_receipts_fish
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.fish_detail_header_share_rto
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.fish_widget_sub_title
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemWithPercentFlow
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.widget.model.FishWidgetModelUi

/**
 * widgetType goes unchanged to the headline and every row; modifier is applied only to the
 * headline.
 */
@Composable
fun FishTSXWidgetInfoBlock(
    data: FishWidgetModelUi,
    widgetType: WidgetType,
    modifier: Modifier = Modifier,
) {

    // Used as the chip text colour only in the first row; the other rows keep onSurface, so
    // changing mainColor recolours just the rouble plan percentage.
    val planPctColor = getWidgetColorsByString(data.mainColor).main

    // Adds bottom spacing to the caller's modifier to separate the headline from the card.
    Headline(widgetType, stringResource(Res.string.fish_widget_sub_title).uppercaseFirst(), modifier.padding(bottom = HaloTheme.spacings.m6))

    // Starts from a fresh Modifier, so padding or size set by the caller does not reach the card;
    // vertical padding is explicitly zero.
    MetricCard(
        modifier = Modifier.fillMaxWidth().padding(horizontal = HaloTheme.spacings.m8, vertical = 0.dp)
    ) {
        MetricItemWithPercentFlow(
            metricName = stringResource(Res.string.fish_detail_header_fact_plan_rto_rub),
            metricValue = data.secondarySummaryText,
            percentValue = data.completePlanPct,
            chipBgColor = HaloTheme.colors.surfaceContainerLow,
            widgetType = widgetType,
            valueTextColor = HaloTheme.colors.outlineVariant,
            chipTextColor = planPctColor,
            percentTextStyle = HaloTheme.typography.bodyMedium
        )
        // Styled like the rouble row except for the chip text colour.
        MetricItemWithPercentFlow(
            metricName = stringResource(Res.string.fish_detail_header_fact_plan_rto_kg),
            metricValue = data.annotation1x3SummaryText,
            percentValue = data.completePlanWeightedPct,
            chipBgColor = HaloTheme.colors.surfaceContainerLow,
            widgetType = widgetType,
            valueTextColor = HaloTheme.colors.outlineVariant,
            chipTextColor = HaloTheme.colors.onSurface,
            percentTextStyle = HaloTheme.typography.bodyMedium
        )
        // The share rows pass an empty value text and omit valueTextColor, so the default for that
        // parameter applies and only the percentage carries data.
        MetricItemWithPercentFlow(
            metricName = stringResource(Res.string.fish_detail_header_share_receipts_fish),
            metricValue = "",
            percentValue = data.rtlTxnPctFmt,
            chipBgColor = HaloTheme.colors.surfaceContainerLow,
            widgetType = widgetType,
            chipTextColor = HaloTheme.colors.onSurface,
            percentTextStyle = HaloTheme.typography.bodyMedium
        )
        // Same layout as the receipts share row, fed by turnoverPctFmt.
        MetricItemWithPercentFlow(
            metricName = stringResource(Res.string.fish_detail_header_share_rto),
            metricValue = "",
            percentValue = data.turnoverPctFmt,
            chipBgColor = HaloTheme.colors.surfaceContainerLow,
            widgetType = widgetType,
            chipTextColor = HaloTheme.colors.onSurface,
            percentTextStyle = HaloTheme.typography.bodyMedium
        )
    }
}
