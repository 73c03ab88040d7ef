/*
 * Shows the header of a monthly losses detail: a headline with the month name, then a card with
 * two metric rows. The first row shows losses in rubles with a percent chip whose colour depends
 * on whether losses are above plan. The second row shows the limit percent as plain text. The same
 * widgetType is passed to every child.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.content.header

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_month_ts5_detail_plan_losses
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_month_ts5_widget_name
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.metricItemLocator
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemWithPercent

@Composable
fun LossesMonthWidgetInfoBlock(
    month: String,
    lossesRub: String,
    lossesPercent: String,
    lossesLimitPercent: String,
    isAbovePlan: Boolean = false,
    widgetType: WidgetType,
    modifier: Modifier = Modifier
) {
    // The chip colour is chosen once here: color3 when above plan, color2 otherwise. Because
    // isAbovePlan defaults to false, callers that omit it get color2.
    val labelBgColor = if (isAbovePlan) {
        HaloTheme.colors.ext.color3
    } else {
        HaloTheme.colors.ext.color2
    }
    // Only the headline receives the caller's modifier, so any padding or size from the caller
    // does not reach the card below. The headline text is the month with only its first letter
    // uppercased.
    Headline(
        widgetType = widgetType,
        text = month.uppercaseFirst(),
        modifier = modifier.padding(bottom = HaloTheme.spacings.m6)
    )
    // The card starts from a fresh Modifier. It spans the full width with m8 spacing on both
    // sides, independent of the caller.
    MetricCard(
        modifier = Modifier.fillMaxWidth().padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8)
    ) {
        MetricItemWithPercent(
            metricName = stringResource(Res.string.losses_month_ts5_widget_name),
            metricValue = lossesRub,
            percentValue = lossesPercent,
            chipBgColor = labelBgColor,
            widgetType = widgetType
        )
        // The value slot is filled with a custom Text. Its metricItemLocator gets the suffix
        // "LimitPct", so this row can be told apart from the losses row.
        MetricItem(
            metricName = stringResource(Res.string.losses_month_ts5_detail_plan_losses),
            widgetType = widgetType,
            value = {
                Text(
                    text = lossesLimitPercent,
                    modifier = Modifier.metricItemLocator(
                        widgetType = widgetType,
                        additionalString = "LimitPct"
                    ),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium
                )
            }
        )
    }
}

@Preview
@Composable
private fun LossesMonthWidgetInfoBlockPreview() {
    HaloTheme {
    }
}
