/*
 * Renders the "today" header section of a bakery detail screen: a headline followed by a card of
 * five labelled metric rows, all read from the single `ui` object of a BakeryDetailHeader. Color
 * strings from that object are turned into widget color sets through getWidgetColorsByString. Its
 * string and boolean fields pick which icon and which localized yes/no text appear. The first two
 * rows pair a tinted value with an icon, and the last three show plain text in the theme's
 * onSurface color. widgetType flows into the headline, into each MetricItem and into each test
 * locator.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.content.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_first_receipt
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_plan_fact
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_plu
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_receipt_pct
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_rto_pct
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_today
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_widget_no
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_widget_yes
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.checkCircled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.closeCircled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.sortingDown
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.sortingUp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.metricItemLocator
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItem
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.model.BakeryDetailHeader

private const val NORMAL_PERCENT_VALUE = 85

/**
 * Emits the headline and the card as two sibling composables with no layout of its own around
 * them, so the caller's container decides how they stack. widgetType defaults to BAKERY_TS5.
 */
@Composable
fun BakeryWidgetInfoBlock(
    data: BakeryDetailHeader,
    widgetType: WidgetType = WidgetType.BAKERY_TS5,
    modifier: Modifier = Modifier
) {

    // The localized "today" title sits above the card, and its m6 bottom padding is the only
    // spacing between the two.
    Headline(
        widgetType,
        stringResource(Res.string.bakery_detail_today),
        Modifier.padding(bottom = HaloTheme.spacings.m6)
    )
    // The card fills the available width minus m8 horizontal padding on each side, and every
    // MetricItem below is laid out inside it.
    MetricCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8)
    ) {
        // Every displayed value comes from data.ui. Nothing here computes or formats numbers, so
        // the text fields appear exactly as delivered.
        val planFactCurrent = data.ui
        // Only the main member of this color set is used, and it tints the primary plan/fact
        // value.
        val planFactNorm = getWidgetColorsByString(planFactCurrent.mainColor)
        // Any direction other than "DOWN" shows the up arrow
        val deltaIcon =
            if (planFactCurrent.arrowDirection.uppercase() == "DOWN") HaloIcons.X16.sortingDown else HaloIcons.X16.sortingUp
        // The arrow has its own color string, separate from the value's color. Its icon is tinted
        // with the detailsButton member of the resulting set rather than main.
        val deltaIconColor = getWidgetColorsByString(planFactCurrent.arrowColor)
        // The single isDescending flag drives both the icon and the yes/no text, so they always
        // agree. For example, isDescending = true gives the check-circle icon and the "yes"
        // string, both colored from isDescendingColor.
        val isDescIcon =
            if (planFactCurrent.isDescending) HaloIcons.X16.checkCircled else HaloIcons.X16.closeCircled
        val isDescIconColor = getWidgetColorsByString(planFactCurrent.isDescendingColor)
        val isDescText =
            if (planFactCurrent.isDescending) stringResource(Res.string.bakery_widget_yes) else stringResource(Res.string.bakery_widget_no)

        // First row: the plan/fact primary text followed by the direction arrow, top-aligned and
        // packed to the start.
        MetricItem(
            metricName = stringResource(Res.string.bakery_detail_plan_fact),
            widgetType = widgetType,
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = planFactCurrent.primaryText,
                    modifier = Modifier.metricItemLocator(widgetType, "LimitPct"),
                    color = planFactNorm.main,
                    style = HaloTheme.typography.bodyMedium,
                )
                // The icon has a fixed 24×17 dp size and a null contentDescription, so
                // accessibility services announce only the neighbouring text.
                Icon(
                    modifier = Modifier.size(24.dp, 17.dp),
                    imageVector = deltaIcon,
                    contentDescription = null,
                    tint = deltaIconColor.detailsButton,
                )
            }
        }

        // Second row, under the first-receipt label. Its text and icon share isDescIconColor.main,
        // unlike the first row, which uses two separate color sets.
        MetricItem(
            metricName = stringResource(Res.string.bakery_detail_first_receipt),
            widgetType = widgetType,
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = isDescText,
                    modifier = Modifier.metricItemLocator(widgetType, "LimitPct"),
                    color = isDescIconColor.main,
                    style = HaloTheme.typography.bodyMedium,
                )
                Icon(
                    modifier = Modifier.size(24.dp, 17.dp),
                    imageVector = isDescIcon,
                    contentDescription = null,
                    tint = isDescIconColor.main
                )
            }
        }

        // Shows breadRtlPct unchanged under the receipt-percentage label, in the neutral onSurface
        // color with no icon.
        MetricItem(
            metricName = stringResource(Res.string.bakery_detail_receipt_pct),
            widgetType = widgetType,
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = planFactCurrent.breadRtlPct,
                    modifier = Modifier.metricItemLocator(widgetType, "LimitPct"),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium,
                )
            }
        }

        // Shows breadTurnoverPct unchanged under the rto-percentage label, styled like the row
        // above.
        MetricItem(
            metricName = stringResource(Res.string.bakery_detail_rto_pct),
            widgetType = widgetType,
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = planFactCurrent.breadTurnoverPct,
                    modifier = Modifier.metricItemLocator(widgetType, "LimitPct"),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium,
                )
            }
        }

        // Last row: annotationText under the PLU label, in the same neutral style as the two rows
        // before it.
        MetricItem(
            metricName = stringResource(Res.string.bakery_detail_plu),
            widgetType = widgetType,
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = planFactCurrent.annotationText,
                    modifier = Modifier.metricItemLocator(widgetType, "LimitPct"),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium,
                )
            }
        }
    }
}

@Preview
@Composable
private fun BakeryWidgetInfoBlockPreview() {
    HaloTheme {
    }
}
