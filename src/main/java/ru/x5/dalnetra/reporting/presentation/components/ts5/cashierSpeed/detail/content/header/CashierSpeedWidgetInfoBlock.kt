/*
 * Draws the header of the cashier speed detail screen from one CashierSpeedWidgetUI: a headline
 * with the week number, then a card holding a deviation row and three metric items. The
 * hasDeviations flag switches the worst-category, value and delta texts to fixed resource strings
 * when it is false, while the slow-cashier text is shown in every case. Each text gets a test
 * locator built from widgetType and a fixed key, so renaming a key changes what UI tests look for.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.content.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.noData.isPositive
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cashier_speed_detail_header_goals_done
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cashier_speed_detail_header_not_deviation
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cashier_speed_detail_max_deviation
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cashier_speed_detail_slow_cashiers
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cashier_speed_detail_value
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cashier_speed_widget_prev_week
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cashier_speed_widget_subtitle
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.dash_sign
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.widget.model.CashierSpeedStatusColor
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.metricItemLocator
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItem
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.widget.model.CashierSpeedWidgetUI

/**
 * widgetType defaults to the TS5 cashier speed type and is passed to the headline, every metric
 * item and every locator.
 */
@Composable
internal fun CashierSpeedWidgetInfoBlock(
    data: CashierSpeedWidgetUI,
    widgetType: WidgetType = WidgetType.CASHIER_SPEED_TS5,
    modifier: Modifier = Modifier
) {
    val color = when (data.statusColor) {
        CashierSpeedStatusColor.GREEN -> HaloTheme.colors.ext.color2Highest
        CashierSpeedStatusColor.RED -> HaloTheme.colors.ext.color3Highest
        CashierSpeedStatusColor.GREY -> HaloTheme.colors.primary
        else -> HaloTheme.colors.primary
    }
    // Gives color2Highest when isPositive() holds for the delta string and color3Highest when it
    // does not; the delta text applies this only under the conditions checked in its own color
    // argument.
    val deltaColor = when {
        data.deltaLastWeek.isPositive() -> HaloTheme.colors.ext.color2Highest
        !data.deltaLastWeek.isPositive() -> HaloTheme.colors.ext.color3Highest
        else -> HaloTheme.colors.primary
    }
    // The subtitle resource is formatted with data.weekNumber, and the m6 bottom padding separates
    // the headline from the card below.
    Headline(
        widgetType,
        stringResource(Res.string.cashier_speed_widget_subtitle, data.weekNumber),
        modifier = Modifier.padding(bottom = HaloTheme.spacings.m6),
    )
    // The card fills the width but is inset by m8 on both sides.
    MetricCard(
        modifier = Modifier.fillMaxWidth()
            .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8),
    ) {
        // SpaceBetween keeps the label at the left edge and the worst category at the right; Top
        // alignment keeps both aligned at the top when the label wraps onto its second allowed
        // line.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                modifier = Modifier.metricItemLocator(widgetType, "Deviation"),
                text = stringResource(Res.string.cashier_speed_detail_max_deviation),
                color = HaloTheme.colors.outlineVariant,
                maxLines = 2,
                style = HaloTheme.typography.bodyMedium,
            )
            // Without deviations there is no worst category to name, so the not_deviation resource
            // string takes its place.
            Text(
                modifier = Modifier.metricItemLocator(widgetType, "Worst"),
                text = if (data.hasDeviations) data.worstCategory else stringResource(Res.string.cashier_speed_detail_header_not_deviation),
                color = HaloTheme.colors.onSurface,
                textAlign = TextAlign.Right,
                style = HaloTheme.typography.bodyMedium,
            )
        }
        // A dash stands in for the value when hasDeviations is false.
        MetricItem(stringResource(Res.string.cashier_speed_detail_value), widgetType = widgetType) {
            Text(
                modifier = Modifier.metricItemLocator(widgetType, "Value"),
                text = if (data.hasDeviations) data.value else stringResource(Res.string.dash_sign),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium,
            )
        }
        // The previous-week label has its first letter raised with uppercaseFirst before display.
        MetricItem(
            stringResource(Res.string.cashier_speed_widget_prev_week).uppercaseFirst(),
            widgetType = widgetType
        ) {
            // With hasDeviations false the goals_done string is shown in onSurface. With
            // deviations, a delta of exactly "0" also stays onSurface, and any other delta takes
            // deltaColor, for example color2Highest when isPositive() is true for it.
            Text(
                modifier = Modifier.metricItemLocator(widgetType, "Delta"),
                text = if (data.hasDeviations) data.deltaLastWeek else stringResource(Res.string.cashier_speed_detail_header_goals_done),
                color = if (data.hasDeviations && data.deltaLastWeek != "0") deltaColor else HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium,
            )
        }
        MetricItem(
            stringResource(Res.string.cashier_speed_detail_slow_cashiers).uppercaseFirst(),
            widgetType = widgetType
        ) {
            // slowlyCashier is shown whatever hasDeviations is, so it must hold displayable text
            // even when there are no deviations.
            Text(
                modifier = Modifier.metricItemLocator(widgetType, "Slowest"),
                text = data.slowlyCashier,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium,
            )
        }
    }
}
