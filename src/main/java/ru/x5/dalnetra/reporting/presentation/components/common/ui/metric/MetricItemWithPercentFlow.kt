/*
 * Draws a metric row whose value slot holds the value text and, when given, a percent chip beside
 * it. The content is passed to MetricItem as its value lambda, and a FlowRow lays it out so the
 * chip wraps below the value when the line is too narrow. Both texts get detailsLocator tags built
 * from widgetType and metricName.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.metric

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.ReportingLocatorType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.WidgetLocatorInfo
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.detailsLocator

@Composable
fun MetricItemWithPercentFlow(
    modifier: Modifier = Modifier,
    metricName: String,
    metricValue: String,
    percentValue: String? = null,
    chipBgColor: Color = HaloTheme.colors.outline,
    widgetType: WidgetType,
    valueTextColor: Color = HaloTheme.colors.onSurface,
    chipTextColor: Color = HaloTheme.colors.onPrimary,
    percentTextStyle: androidx.compose.ui.text.TextStyle = HaloTheme.typography.labelMedium
) {
    // Only metricName and widgetType go to MetricItem itself; the caller's modifier is applied to
    // the inner FlowRow, so it shapes the value area rather than the whole row.
    MetricItem(
        metricName = metricName,
        widgetType = widgetType,
        value = {
            FlowRow(
                modifier = modifier,
                horizontalArrangement = Arrangement.End,
                itemVerticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = metricValue,
                    modifier = Modifier
                        .alignByBaseline()
                        .detailsLocator(
                            WidgetLocatorInfo(
                                widgetType,
                                ReportingLocatorType.FirstValue,
                                metricName
                            )
                        ),
                    color = valueTextColor,
                    style = HaloTheme.typography.bodyMedium
                )

                // With a null percent neither the spacer nor the chip is composed, leaving only
                // the value.
                if (percentValue != null) {
                    Spacer(modifier = Modifier.width(6.dp))

                    Text(
                        text = percentValue,
                        modifier = Modifier
                            .alignByBaseline()
                            .background(chipBgColor, shape = HaloTheme.shapes.xSmall)
                            .padding(horizontal = 6.dp)
                            .detailsLocator(
                                WidgetLocatorInfo(
                                    widgetType,
                                    ReportingLocatorType.SecondValue,
                                    metricName
                                )
                            ),
                        color = chipTextColor,
                        style = percentTextStyle
                    )
                }
            }
        }
    )
}
