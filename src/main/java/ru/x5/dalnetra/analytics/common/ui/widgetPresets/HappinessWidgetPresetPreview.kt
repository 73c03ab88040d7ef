/*
 * Shows the happiness widget preset in its Success state, with sample text, colorless set to true
 * and a progress bar at 55 on a 0 to 100 scale.
 */
package ru.x5.dalnetra.analytics.common.ui.widgetPresets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun HappinessWidgetPresetPreview() {
    val state = WidgetState.Success
    val params = HappinessWidgetParams(
        title = "Title",
        period = "Period",
        primaryText = "н/д",
        primaryTextColor = "Green",
        progressBarParams = ProgressBarParams(
            progressbarType = "Colorful",
            value = 55.0,
            min = 0.0,
            max = 100.0,
        ),
        colorless = true,
    )
    // Both handlers are remembered no-ops, so clicks do nothing and the lambdas keep a stable
    // identity.
    val onClick = remember { {} }
    val onSecondClick = remember { {} }

    HappinessWidgetPreset(state, params, false, onClick, onSecondClick, Modifier)
}
