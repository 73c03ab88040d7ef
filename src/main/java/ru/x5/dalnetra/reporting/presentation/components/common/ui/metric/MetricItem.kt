/*
 * Draws one metric row: a grey name on the left and a value composable from the caller on the
 * right, pushed apart across the full width. The name is tagged for auto tests with a locator
 * built from the widget type, the MetricItemName locator type and the name. The value slot gets
 * its default text style and colour through composition locals.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.metric

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.detailsLocator
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.ReportingLocatorType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.WidgetLocatorInfo

/**
 * fillMaxWidth is added after the caller's modifier, so the row always spans the available width;
 * SpaceBetween needs that width to push the value to the right edge. Top alignment keeps the name
 * and value tops level when one of them wraps.
 */
@Composable
fun MetricItem(
    metricName: String,
    modifier: Modifier = Modifier,
    widgetType: WidgetType,
    value: @Composable () -> Unit,
) = Row(
    modifier = modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.Top,
) {
    // The locator uses the name as its last field, so two rows with the same name and widget type
    // get identical locator info.
    Text(
        text = metricName,
        modifier = Modifier.detailsLocator(
            WidgetLocatorInfo(
                widgetType,
                ReportingLocatorType.MetricItemName,
                metricName,
            ),
        ),
        color = HaloTheme.colors.outlineVariant,
        style = HaloTheme.typography.bodyMedium,
    )
    // стиль текста и цвет по умолчанию для содержимого значения
    CompositionLocalProvider(
        LocalTextStyle provides HaloTheme.typography.bodyMedium,
        LocalContentColor provides HaloTheme.colors.onSurface,
        content = value,
    )
}

@PreviewLightDark
@Composable
private fun MetricItemPreview() = HaloTheme {
    Column(
        modifier = Modifier.padding(HaloTheme.spacings.m5),
    ) {
        MetricItem(
            metricName = "Средний чек",
            widgetType = WidgetType.RTO_DAILY_TSX,
        ) {
            Text("30 руб")
        }
    }
}
