/*
 * Renders the header of a cluster detail card: a headline with the period, then a full-width
 * metric card holding up to three rows (week, month-to-date, year-to-date). Each row pairs a
 * fact/plan text with a percentage badge whose background comes from a color string on the data
 * model. Only the week badge checks for the neutral color state; the month and year badges always
 * use the resolved details color. Every text gets a test locator built from the widget type and a
 * fixed tag.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.content.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.ui.WidgetColorStates
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.analytics.common.ui.toColorState
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_mtd
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_subtitle
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_ytd
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.metricItemLocator
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItem
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.widget.model.ApelsinTSXClusterUI

/**
 * widgetType is passed to the headline, every MetricItem and every locator, so styling and test
 * tags follow whichever widget the caller names. Setting hideYtd removes the third row.
 */
@Composable
internal fun ApelsinTSXClusterWidgetInfoBlock(
    data: ApelsinTSXClusterUI,
    widgetType: WidgetType = WidgetType.CLUSTER_APELSIN_TSX,
    hideYtd: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // The period string from the model is shown as the headline text without formatting.
    Headline(
        widgetType = widgetType,
        text = data.period,
    )

    // The card fills the width with 16dp side insets and a 12dp top inset; no bottom padding is
    // added here.
    MetricCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp),
    ) {
        // The week row's resource label has its first letter uppercased, while the MTD and YTD
        // labels below are shown as stored.
        MetricItem(
            widgetType = widgetType,
            metricName = stringResource(Res.string.apelsin_card_widget_subtitle).uppercaseFirst(),
            value = {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // alignByBaseline on both texts lines the plain text and the padded badge up
                    // on their text baseline rather than on the Row's top alignment. This keeps
                    // the badge's 4dp vertical padding from pushing its text below the fact/plan
                    // text.
                    Text(
                        text = data.weekFactPlanText,
                        modifier = Modifier
                            .alignByBaseline()
                            .metricItemLocator(widgetType, "WeekFactPlanText"),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.bodyMedium,
                    )
                    // Fixed 4dp gap between the fact/plan text and its badge, repeated in each
                    // row.
                    Spacer(modifier = Modifier.width(4.dp))
                    // The badge modifiers run in order: background, then padding, then locator.
                    // Because background comes before padding, the rounded fill also covers the
                    // 8dp/4dp padding around the text.
                    Text(
                        text = data.weekPctText,
                        modifier = Modifier
                            .alignByBaseline()
                            .background(
                                color = when (data.detailWeekPctColor.toColorState()) {
                                    // If detailWeekPctColor maps to Neutral, the badge uses the
                                    // theme's surfaceContainerHigh fill. Any other state takes
                                    // detailsButton from the colors resolved for that same string.
                                    WidgetColorStates.Neutral -> HaloTheme.colors.surfaceContainerHigh
                                    else -> getWidgetColorsByString(data.detailWeekPctColor).detailsButton
                                },
                                shape = RoundedCornerShape(8.dp),
                            )
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                            .metricItemLocator(widgetType, "WeekPctText"),
                        color = when (data.detailWeekPctColor.toColorState()) {
                            // Text color follows the same branch as the fill: outlineVariant on
                            // the neutral fill, onPrimary on a colored one.
                            WidgetColorStates.Neutral -> HaloTheme.colors.outlineVariant
                            else -> HaloTheme.colors.onPrimary
                        },
                        style = HaloTheme.typography.labelMedium,
                    )
                }
            },
        )
        MetricItem(
            widgetType = widgetType,
            metricName = stringResource(Res.string.apelsin_card_widget_mtd),
            value = {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The colors are resolved once per composition of this row and used only for
                    // the badge fill. With no neutral branch here, the text is always onPrimary.
                    val widgetColors = getWidgetColorsByString(data.detailMonthPctColor)

                    Text(
                        text = data.mtdFactPlanText,
                        modifier = Modifier
                            .alignByBaseline()
                            .metricItemLocator(widgetType, "MtdFactPlanText"),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.bodyMedium,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = data.mtdPctText,
                        modifier = Modifier
                            .alignByBaseline()
                            .background(widgetColors.detailsButton, RoundedCornerShape(8.dp))
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                            .metricItemLocator(widgetType, "MtdPctText"),
                        color = HaloTheme.colors.onPrimary,
                        style = HaloTheme.typography.labelMedium,
                    )
                }
            },
        )
        // When hideYtd is true, the year-to-date MetricItem is not composed, so the card shows
        // only the week and month rows.
        if (!hideYtd) {
            MetricItem(
                widgetType = widgetType,
                metricName = stringResource(Res.string.apelsin_card_widget_ytd),
                value = {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Same pattern as the month row, driven by detailYearPctColor:
                        // detailsButton fill with onPrimary text regardless of state.
                        val widgetColors = getWidgetColorsByString(data.detailYearPctColor)

                        Text(
                            text = data.ytdFactPlanText,
                            modifier = Modifier
                                .alignByBaseline()
                                .metricItemLocator(widgetType, "YtdFactPlanText"),
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.bodyMedium,
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        // The "Ytd" locator tags are distinct from the "Week" and "Mtd" ones, so
                        // tests can address each badge separately under the same widgetType.
                        Text(
                            text = data.ytdPctText,
                            modifier = Modifier
                                .alignByBaseline()
                                .background(widgetColors.detailsButton, RoundedCornerShape(8.dp))
                                .padding(horizontal = 8.dp, vertical = 4.dp)
                                .metricItemLocator(widgetType, "YtdPctText"),
                            color = HaloTheme.colors.onPrimary,
                            style = HaloTheme.typography.labelMedium,
                        )
                    }
                },
            )
        }
    }
}
