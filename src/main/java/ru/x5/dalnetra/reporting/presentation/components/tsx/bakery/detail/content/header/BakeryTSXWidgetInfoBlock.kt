/*
 * Renders the detail header for a bakery widget: a headline with the today selection label, then a
 * metric card of five rows, each pairing a labelled value with a percent chip. Values come
 * straight from a BakeryTSXWidgetUI and are passed through as they are. Nothing is computed here
 * beyond resolving the first row's chip colour. The rows share chip background and percent text
 * style, and differ in which fields they read and in their chip text colour.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.content.header

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_tsx_detail_header_checks
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_tsx_detail_header_fact_plan_piece
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_tsx_detail_header_fact_plan_rub
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_tsx_detail_header_fact_plan_weight
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_tsx_detail_header_rto
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_tsx_detail_selection_today
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemWithPercentFlow
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.widget.model.BakeryTSXWidgetUI

/**
 * The function wraps its output in no layout of its own. The Headline and the MetricCard are
 * emitted as siblings, and how they stack is decided by the caller's enclosing layout scope.
 */
@Composable
internal fun BakeryTSXWidgetInfoBlock(
    data: BakeryTSXWidgetUI,
    widgetType: WidgetType,
    modifier: Modifier = Modifier,
) {
    // The headline text is always the today selection label, whatever the data holds. widgetType
    // is passed unchanged to it and to every row.
    Headline(
        widgetType = widgetType,
        text = stringResource(
            resource = Res.string.bakery_tsx_detail_selection_today,
        ),
    )
    // Only the card receives the caller's modifier. It is then widened to full width and padded on
    // the sides and top only, so the headline keeps its own spacing and the card has no bottom
    // inset.
    MetricCard(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m6,
            ),
    ) {
        // This is the only row whose chip text colour depends on the data. The mainColor string is
        // resolved through getWidgetColorsByString and its main colour is used, while every other
        // row uses onSurface.
        MetricItemWithPercentFlow(
            metricName = stringResource(resource = Res.string.bakery_tsx_detail_header_fact_plan_rub),
            metricValue = data.secondarySummaryText,
            percentValue = data.primaryText,
            chipBgColor = HaloTheme.colors.surfaceContainerLow,
            widgetType = widgetType,
            valueTextColor = HaloTheme.colors.outlineVariant,
            chipTextColor = getWidgetColorsByString(data.mainColor).main,
            percentTextStyle = HaloTheme.typography.bodyMedium,
        )
        // The piece and weight rows take their value from the x3 summary text and their percent
        // from the x2 text. The annotation1 fields feed this row and the annotation2 fields feed
        // the weight row below.
        MetricItemWithPercentFlow(
            metricName = stringResource(resource = Res.string.bakery_tsx_detail_header_fact_plan_piece),
            metricValue = data.annotation1x3SummaryText,
            percentValue = data.annotation1x2Text,
            chipBgColor = HaloTheme.colors.surfaceContainerLow,
            widgetType = widgetType,
            valueTextColor = HaloTheme.colors.outlineVariant,
            chipTextColor = HaloTheme.colors.onSurface,
            percentTextStyle = HaloTheme.typography.bodyMedium,
        )
        MetricItemWithPercentFlow(
            metricName = stringResource(resource = Res.string.bakery_tsx_detail_header_fact_plan_weight),
            metricValue = data.annotation2x3SummaryText,
            percentValue = data.annotation2x2Text,
            chipBgColor = HaloTheme.colors.surfaceContainerLow,
            widgetType = widgetType,
            valueTextColor = HaloTheme.colors.outlineVariant,
            chipTextColor = HaloTheme.colors.onSurface,
            percentTextStyle = HaloTheme.typography.bodyMedium,
        )
        // The last two rows show only a percent. metricValue is an empty string, and
        // valueTextColor is left to the composable's default, unlike the first three rows, which
        // set it to outlineVariant.
        MetricItemWithPercentFlow(
            metricName = stringResource(resource = Res.string.bakery_tsx_detail_header_checks),
            metricValue = "",
            percentValue = data.breadRtlTxnPctFmt,
            chipBgColor = HaloTheme.colors.surfaceContainerLow,
            widgetType = widgetType,
            chipTextColor = HaloTheme.colors.onSurface,
            percentTextStyle = HaloTheme.typography.bodyMedium,
        )
        // Rows appear in the card in call order, and this order matches the shimmer placeholders
        // used while loading.
        MetricItemWithPercentFlow(
            metricName = stringResource(resource = Res.string.bakery_tsx_detail_header_rto),
            metricValue = "",
            percentValue = data.breadTurnoverPctFmt,
            chipBgColor = HaloTheme.colors.surfaceContainerLow,
            widgetType = widgetType,
            chipTextColor = HaloTheme.colors.onSurface,
            percentTextStyle = HaloTheme.typography.bodyMedium,
        )
    }
}
