/*
 * Renders a full-width card that shows a metric's health value and, when enabled, an analogue
 * value, each inside a labelled MetricItem. The health text is coloured by the status level that
 * UIMetricStatusMapper derives from the health number. The analogue text always uses the theme's
 * onSurface colour. A null value in either slot shows the shared unknown-value string. Each text
 * is tagged with a locator built from the widget type plus a fixed suffix.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.content.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import org.jetbrains.compose.resources.stringResource

import dorvelio.healthmetrics.presentation.generated.resources.Res
import dorvelio.healthmetrics.presentation.generated.resources.unknown_value
import dorvelio.healthmetrics.presentation.generated.resources.metric_table_header_health
import dorvelio.healthmetrics.presentation.generated.resources.metric_header_analogue

import ru.x5.dalnetra.analytics.common.CommonWidgetType
import ru.x5.dalnetra.analytics.common.formatWithComma
import ru.x5.dalnetra.analytics.common.formatWithDecimalPlaces
import ru.x5.dalnetra.analytics.common.autoTesting.locators.metricItemLocator
import ru.x5.dalnetra.analytics.health.presentation.common.toStatusColor
import ru.x5.dalnetra.analytics.health.presentation.common.metric.MetricCard
import ru.x5.dalnetra.analytics.health.presentation.common.metric.MetricItem
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.mapper.UIMetricStatusMapper
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun MetricHealthWidgetInfoBlock(
    health: Float?,
    analogue: Float?,
    widgetType: CommonWidgetType,
    isAnalogueEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // Resolved once and reused by both items, so a null health and a null analogue show the same
    // placeholder text.
    val unknownValue: String = stringResource(Res.string.unknown_value)

    // fillMaxWidth and padding are appended after the caller's modifier, so the caller's modifiers
    // apply first; padding is m8 on both sides and m4 on top, with none at the bottom.
    MetricCard(
        modifier = modifier.fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m4,
                end = HaloTheme.spacings.m8,
            ),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            MetricItem(
                metricName = stringResource(Res.string.metric_table_header_health),
                widgetType = widgetType,
            ) {
                // Health is formatted with formatWithComma, while the analogue uses
                // formatWithDecimalPlaces, so the two numbers can render differently.
                val textData =  health?.formatWithComma() ?: unknownValue
                Text(
                    modifier = Modifier.metricItemLocator(
                        widgetType = widgetType,
                        additionalString = "MetricHealth",
                    ),
                    text = textData,
                    color = UIMetricStatusMapper.toMetricHealthLevel(health).toStatusColor(),
                    style = HaloTheme.typography.bodyMedium,
                )
            }
            // When this flag is false, neither the spacer nor the analogue item is composed, and
            // the analogue value is unused.
            if (isAnalogueEnabled) {
                // The 2 dp gap only appears between the two items, so a lone health item has no
                // trailing space.
                Spacer(Modifier.height(2.dp))
                MetricItem(
                    metricName = stringResource(Res.string.metric_header_analogue),
                    widgetType = widgetType,
                ) {
                    // Unlike health, the analogue has no status mapping, and its colour stays
                    // onSurface whatever the value.
                    Text(
                        modifier = Modifier.metricItemLocator(
                            widgetType = widgetType,
                            additionalString = "MetricAnalogue",
                        ),
                        text = analogue?.formatWithDecimalPlaces() ?: unknownValue,
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.bodyMedium,
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun MetricHealthWidgetInfoBlockPreview() {
    HaloTheme {

    }
}
