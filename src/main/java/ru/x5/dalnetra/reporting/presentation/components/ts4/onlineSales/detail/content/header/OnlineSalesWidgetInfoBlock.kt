/*
 * Renders the header of the online sales detail view: a period title, then a metric card with two
 * metrics, earnings and average, each shown as a value beside a coloured delta badge. Every shown
 * value comes from OnlineSalesUIModel as a ready string, and this code only lays it out. Badge
 * colours are looked up from the model's colour strings through getBadgeColorsByString. The
 * widgetType is passed to each MetricItem and to the test locators on the badges.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.content.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.ui.getBadgeColorsByString
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.online_sales_detail_header_average
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.online_sales_detail_header_earnings
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.metricItemLocator
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItem
import ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.widget.model.OnlineSalesUIModel

/**
 * Emits two sibling nodes, the title Text and the MetricCard, with no wrapping container, so the
 * caller's layout decides how they stack. The caller's modifier is applied only to the title,
 * while the card starts from a fresh Modifier.
 */
@Composable
internal fun OnlineSalesWidgetInfoBlock(
    data: OnlineSalesUIModel,
    widgetType: WidgetType,
    modifier: Modifier = Modifier
) {
    // The period string is shown with its first letter uppercased. Its top padding (m10) is larger
    // than the card's (m6), which sets the gap above the title apart from the gap between title
    // and card.
    Text(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m10,
                end = HaloTheme.spacings.m8
            ),
        text = data.period.uppercaseFirst(),
        style = HaloTheme.typography.titleSmall,
        color = HaloTheme.colors.onSurface
    )

    MetricCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m6,
                end = HaloTheme.spacings.m8
            ),
    ) {
        MetricItem(
            metricName = stringResource(Res.string.online_sales_detail_header_earnings).uppercaseFirst(),
            widgetType = widgetType
        ) {
            // The Row aligns to Top, but both children use alignByBaseline, so the value and the
            // badge line up on their text baseline even though they use different typography
            // (bodyMedium and labelMedium).
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = data.revenueRub,
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurface
                )
                // A fixed 4.dp gap separates value and badge rather than a theme spacing.
                Spacer(Modifier.width(4.dp))
                // The modifier order matters: background comes before padding, so the coloured
                // shape fills the padded area around the ratio text. The locator is added last
                // with the suffix "TurnoverDeltaPct" so UI tests can find this badge. The
                // background colour and the text colour come from the same colour lookup on
                // revenueColor.
                Text(
                    modifier = Modifier
                            .alignByBaseline()
                            .background(
                                color = getBadgeColorsByString(data.revenueColor).background,
                                shape = HaloTheme.shapes.xSmall
                            )
                            .padding(
                                horizontal = HaloTheme.spacings.m4,
                                vertical = HaloTheme.spacings.m2
                            ).metricItemLocator(widgetType = widgetType,
                        additionalString = "TurnoverDeltaPct"
                    ),
                    text = data.revenueRatio,
                    style = HaloTheme.typography.labelMedium,
                    color = getBadgeColorsByString(data.revenueColor).text
                )
            }
        }
        // Mirrors the earnings item and differs only in the model fields and the locator suffix
        // "AvgSalesDeltaPct". Keep the two items in step when changing the layout.
        MetricItem(
            metricName = stringResource(Res.string.online_sales_detail_header_average).uppercaseFirst(),
            widgetType = widgetType
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = data.avgRequest,
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurface
                )
                Spacer(Modifier.width(4.dp))
                // The badge shows avgRequestDelta and takes both its colours from avgRequestColor,
                // in the same way as the earnings badge.
                Text(
                    modifier = Modifier
                            .alignByBaseline()
                            .background(
                                color = getBadgeColorsByString(data.avgRequestColor).background,
                                shape = HaloTheme.shapes.xSmall
                            )
                            .padding(
                                horizontal = HaloTheme.spacings.m4,
                                vertical = HaloTheme.spacings.m2
                            ).metricItemLocator(widgetType = widgetType,
                        additionalString = "AvgSalesDeltaPct"
                    ),
                    text = data.avgRequestDelta,
                    style = HaloTheme.typography.labelMedium,
                    color = getBadgeColorsByString(data.avgRequestColor).text
                )
            }
        }
    }

}
