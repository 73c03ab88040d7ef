/*
 * Lays out one metric row, with the metric name in muted text at the start and a caller-supplied
 * value slot at the end, spread across the full width. The name carries a test locator built from
 * the widget type and the name itself. The value slot gets a default text style and content color,
 * so a plain Text inside it matches the theme.
 */
package ru.x5.dalnetra.analytics.health.presentation.common.metric

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.analytics.common.CommonWidgetType
import ru.x5.dalnetra.analytics.common.HealthWidgetType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.AnalyticsCommonLocatorType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.WidgetLocatorInfo
import ru.x5.dalnetra.analytics.common.autoTesting.locators.detailsLocator
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun MetricItem(
    metricName: String,
    modifier: Modifier = Modifier,
    widgetType: CommonWidgetType,
    value: @Composable () -> Unit,
) {
    // SpaceBetween plus fillMaxWidth pins the name to the start and the value to the end. Top
    // alignment keeps the name level with the top of a taller value.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = metricName,
            modifier = Modifier.detailsLocator(
                WidgetLocatorInfo(
                    widgetType = widgetType,
                    locatorType = AnalyticsCommonLocatorType.MetricItemName,
                    additionalString = metricName,
                )
            ),
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyMedium
        )
        // Text inside value keeps these defaults unless it sets its own, as the preview's
        // headlineMedium does.
        CompositionLocalProvider(
            LocalTextStyle provides HaloTheme.typography.bodyMedium,
            LocalContentColor provides HaloTheme.colors.onSurface,
            content = value
        )
    }
}

@Composable
@Preview
private fun MetricItemPreview() {
    HaloTheme {
        MetricItem("Global index", widgetType = HealthWidgetType.STORE_METRICS_HEALTH_TSX) {
            Text("365", style = HaloTheme.typography.headlineMedium)
        }
    }
}
