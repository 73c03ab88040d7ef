/*
 * Renders RtoForecastComponentContent three times in one preview, inside
 * HaloThemeFlowColumnPreview: content with the coordinator flag set, the same content with it
 * cleared, and the Loading state.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.widget.content

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.widget.component.RtoForecastComponent

@Preview
@Composable
private fun rtoForecastComponentContentPreview() {
    HaloThemeFlowColumnPreview {
        val state = RtoForecastComponent.State.Content(
            selectedMonth = "июль",
            value = "256677",
            currentMonth = "256677",
            nextMonth = "256677",
            average = "256677",
            isToShowCoordinator = true
        )

        // The click and tooltip callbacks are empty lambdas, so tapping in the preview has no
        // effect.
        RtoForecastComponentContent(
            state = state,
            modifier = Modifier,
            onClick = {},
            onTooltipClick = {}
        )

        // All values match the first state except isToShowCoordinator, so any difference between
        // the two renderings comes from that flag alone.
        val contentWithoutCoordinator = RtoForecastComponent.State.Content(
            selectedMonth = "июль",
            value = "256677",
            currentMonth = "256677",
            nextMonth = "256677",
            average = "256677",
            isToShowCoordinator = false
        )

        RtoForecastComponentContent(
            state = contentWithoutCoordinator,
            modifier = Modifier,
            onClick = {},
            onTooltipClick = {}
        )

        // Loading takes no data, so this rendering shows the component before any forecast values
        // exist.
        RtoForecastComponentContent(
            state = RtoForecastComponent.State.Loading,
            modifier = Modifier,
            onClick = {},
            onTooltipClick = {}
        )
    }
}
