/*
 * Draws one reporting metric: MetricItem supplies the frame for the metric name, and its content
 * slot holds a row with the value text and, optionally, a percent chip beside it. Both texts get
 * test locators built from the widget type and the metric name, with FirstValue marking the value
 * and SecondValue the chip. The color and text-style defaults are read from HaloTheme during
 * composition.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.metric

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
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

/**
 * The caller's modifier goes to the inner Row, not to MetricItem, so it sizes and places only the
 * value-and-chip line.
 */
@Composable
fun MetricItemWithPercent(
    modifier: Modifier = Modifier,
    metricName: String,
    metricValue: String,
    percentValue: String? = null,
    chipBgColor: Color = HaloTheme.colors.outline,
    widgetType: WidgetType,
    valueTextColor: Color = HaloTheme.colors.onSurface,
    chipTextColor: Color = HaloTheme.colors.onPrimary,
    percentTextStyle: TextStyle = HaloTheme.typography.labelMedium
) {
    // The content lambda is the slot MetricItem fills under the metric name.
    MetricItem(
        metricName = metricName,
        widgetType = widgetType
    ) {
        // Center arrangement keeps the value and chip grouped in the middle when the Row is wider
        // than its children.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // alignByBaseline lines this text up with the chip's text even though the two use
            // different styles.
            Text(
                modifier = Modifier.alignByBaseline().detailsLocator(
                    locatorInfo = WidgetLocatorInfo(
                        widgetType = widgetType,
                        locatorType = ReportingLocatorType.FirstValue,
                        additionalString = metricName,
                    )
                ),
                text = metricValue,
                style = HaloTheme.typography.bodyMedium,
                color = valueTextColor
            )

            // The percent chip is shown only when a percent value is given
            if (percentValue != null) {
                // The spacer sits inside the null check, so a lone value has no trailing gap.
                Spacer(modifier = Modifier.width(6.dp))

                // background comes before padding, so the chip color also fills the 6dp by 2dp
                // inset around the percent text.
                Text(
                    modifier = Modifier
                        .alignByBaseline()
                        .background(
                            color = chipBgColor,
                            shape = HaloTheme.shapes.xSmall
                        )
                        .padding(
                            horizontal = 6.dp,
                            vertical = 2.dp
                        ).detailsLocator(
                            locatorInfo = WidgetLocatorInfo(
                                widgetType = widgetType,
                                locatorType = ReportingLocatorType.SecondValue,
                                additionalString = metricName,
                            )
                        ),
                    text = percentValue,
                    style = percentTextStyle,
                    color = chipTextColor
                )
            }
        }
    }
}
