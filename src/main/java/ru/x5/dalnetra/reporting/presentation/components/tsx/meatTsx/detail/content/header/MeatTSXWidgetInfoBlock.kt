/*
 * Renders the "today" block of the meat TSX detail header: a headline, then one metric card with
 * four rows. Each row pairs a localized label with text from MeatTsxWidgetUI and a percent chip.
 * Only the first row's chip text is colored from the model's mainColor; the weight row uses the
 * onSurface theme color, and the last two rows pass no chip text color. The same widgetType goes
 * to the headline and to every row. The last two rows pass an empty string as metric value and
 * carry only a percent.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.content.header

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.meat_tsx_detail_header_checks
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.meat_tsx_detail_header_fact_plan_rub
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.meat_tsx_detail_header_fact_plan_weight
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.meat_tsx_detail_header_rto
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.meat_tsx_detail_selection_today
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemWithPercentFlow
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.widget.model.MeatTsxWidgetUI

/**
 * Headline and MetricCard are emitted as siblings with no wrapping layout, so the caller's layout
 * decides how they are arranged.
 */
@Composable
fun MeatTSXWidgetInfoBlock(
    data: MeatTsxWidgetUI,
    widgetType: WidgetType,
) {
    // getWidgetColorsByString turns the model's color string into a color set. Only its main color
    // is used, and only for the rubles row's chip text.
    val planPctColor = getWidgetColorsByString(data.mainColor).main

    // Данные за сегодня
    Headline(
        widgetType = widgetType,
        text = stringResource(Res.string.meat_tsx_detail_selection_today)
    )

    // The card fills the width, with 16dp side insets and 12dp above it to set it apart from the
    // headline.
    MetricCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 12.dp)
    ) {
        // Fact versus plan in rubles: secondarySummaryText is the shown value and primaryText
        // fills the chip. Its text takes planPctColor, so it follows the widget's status color.
        MetricItemWithPercentFlow(
            metricName = stringResource(Res.string.meat_tsx_detail_header_fact_plan_rub),
            metricValue = data.secondarySummaryText,
            percentValue = data.primaryText,
            chipBgColor = HaloTheme.colors.surfaceContainerLow,
            widgetType = widgetType,
            valueTextColor = HaloTheme.colors.outlineVariant,
            chipTextColor = planPctColor,
            percentTextStyle = HaloTheme.typography.bodyMedium
        )

        // Fact versus plan by weight mirrors the rubles row with the annotation texts. Here the
        // chip text is a fixed theme color, not the status color.
        MetricItemWithPercentFlow(
            metricName = stringResource(Res.string.meat_tsx_detail_header_fact_plan_weight),
            metricValue = data.annotation1x3SummaryText,
            percentValue = data.annotation1x2Text,
            chipBgColor = HaloTheme.colors.surfaceContainerLow,
            widgetType = widgetType,
            valueTextColor = HaloTheme.colors.outlineVariant,
            chipTextColor = HaloTheme.colors.onSurface,
            percentTextStyle = HaloTheme.typography.bodyMedium
        )

        // Чеки
        MetricItemWithPercentFlow(
            metricName = stringResource(Res.string.meat_tsx_detail_header_checks),
            metricValue = "",
            percentValue = data.rtlTxnPctFmt,
            chipBgColor = HaloTheme.colors.surfaceContainerLow,
            widgetType = widgetType,
            valueTextColor = HaloTheme.colors.onSurface,
            percentTextStyle = HaloTheme.typography.bodyMedium
        )

        // РТО
        MetricItemWithPercentFlow(
            metricName = stringResource(Res.string.meat_tsx_detail_header_rto),
            metricValue = "",
            percentValue = data.turnoverPctFmt,
            chipBgColor = HaloTheme.colors.surfaceContainerLow,
            widgetType = widgetType,
            valueTextColor = HaloTheme.colors.onSurface,
            percentTextStyle = HaloTheme.typography.bodyMedium
        )
    }
}
