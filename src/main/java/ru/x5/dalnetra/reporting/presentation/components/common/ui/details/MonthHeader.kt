/*
 * Draws a full-width month heading in the theme's onSurface colour and titleSmall style, tagged
 * with a details locator built from the widget type and the Headline locator type, plus a light
 * and dark preview.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.WidgetLocatorInfo
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.ReportingLocatorType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.detailsLocator

@Composable
fun MonthHeader(month: String, widgetType: WidgetType, modifier: Modifier = Modifier) {
    // The caller's modifier is extended, not replaced, so its own settings come before
    // fillMaxWidth and the locator; the month passes through uppercaseFirst before display.
    Text(
        text = month.uppercaseFirst(),
        modifier = modifier
            .fillMaxWidth()
            .detailsLocator(
                WidgetLocatorInfo(
                    widgetType,
                    ReportingLocatorType.Headline
                )
            ),
        color = HaloTheme.colors.onSurface,
        style = HaloTheme.typography.titleSmall
    )
}

@PreviewLightDark
@Composable
private fun MonthHeaderPreview() {
    // HaloTheme wraps the preview because the header reads its colours and typography.
    HaloTheme {
        MonthHeader(
            month = "Сентябрь",
            widgetType = WidgetType.RTO_FORECAST_TSX
        )
    }
}
