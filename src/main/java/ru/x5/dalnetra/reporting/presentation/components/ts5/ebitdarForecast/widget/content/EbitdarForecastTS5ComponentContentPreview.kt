/*
 * Shows the EBITDAR forecast widget content in IDE previews, once with above-plan data, once with
 * below-plan data and once while loading. All three are stacked in one themed column, and the
 * preview annotations render that column in light and dark variants.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.widget.content

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.reporting.presentation.components.common.ui.PreviewLight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.widget.component.EbitdarForecastTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.widget.model.EbitdarWidgetUitItem

@PreviewLight
@PreviewDark
@Composable
private fun EbitdarForecastTS5ComponentContentPreview() {
    // The wrapper supplies the theme, so the three contents appear one under another in a single
    // preview.
    HaloThemeFlowColumnPreview {
        // Content state with isAbovePlan true; both callbacks are empty lambdas, so taps do
        // nothing here.
        EbitdarForecastTS5ComponentContent(
            modifier = Modifier,
            state = EbitdarForecastTS5Component.State.Content(
                data = EbitdarWidgetUitItem(
                    monthName = "июль",
                    forecastPct = 80.0.toUi(),
                    forecastValue = 1_000_000.0.toUi(),
                    planValuesPct = 1_000_000.0.toUi(),
                    planValues = 90.0.toUi(),
                    isAbovePlan = true,
                ),
            ),
            navigateToDetails = {},
            onRefreshClick = {},
        )

        // Same month and forecast as above, but other plan numbers and isAbovePlan false, so both
        // flag values can be compared side by side.
        EbitdarForecastTS5ComponentContent(
            modifier = Modifier,
            state = EbitdarForecastTS5Component.State.Content(
                data = EbitdarWidgetUitItem(
                    monthName = "июль",
                    forecastPct = 80.0.toUi(),
                    forecastValue = 1_000_000.0.toUi(),
                    planValuesPct = 1_100_000.0.toUi(),
                    planValues = 70.0.toUi(),
                    isAbovePlan = false,
                ),
            ),
            navigateToDetails = {},
            onRefreshClick = {},
        )

        // Loading is a data-free state, so only modifier and callbacks are passed.
        EbitdarForecastTS5ComponentContent(
            modifier = Modifier,
            state = EbitdarForecastTS5Component.State.Loading,
            navigateToDetails = {},
            onRefreshClick = {},
        )
    }
}
