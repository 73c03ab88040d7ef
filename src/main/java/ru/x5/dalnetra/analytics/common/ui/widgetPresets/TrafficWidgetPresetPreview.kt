/*
 * Draws the traffic widget preset in its Success state, with a headline, two description lines,
 * colorless enabled and no-op click handlers.
 */
package ru.x5.dalnetra.analytics.common.ui.widgetPresets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun TrafficWidgetPresetPreview() {
    val state = WidgetState.Success
    val params = TrafficWidgetParams(
        title = "Title",
        period = "Period",
        primaryText = "Primary",
        primaryTextColor = "GREEN",
        descriptionHeadlineText = "headline",
        descriptionText = "Desc 1",
        descriptionText2 = "+Desc 2",
        colorless = true,
    )
    val onClick = remember { {} }
    val onSecondClick = remember { {} }

    // The arguments are passed by position: state, params, false, the two handlers, then the plain
    // Modifier.
    TrafficWidgetPreset(state, params, false, onClick, onSecondClick, Modifier)
}
