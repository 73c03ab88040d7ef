package ru.x5.dalnetra.analytics.common.ui.widgetPresets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun HappinessWidgetPresetPreview() {
    val state = WidgetState.Success
    // progressBar value 55.0 sits inside minValue..maxValue: (55 − 0) / (100 − 0) = 0.55 of the
    // range.
    val params = HappinessWidgetParams(
        header = "Title",
        moment = "Period",
        primary = "н/д",
        primaryColor = "Green",
        progressBar = ProgressBarParams(
            color = "Colorful",
            value = 55.0,
            minValue = 0.0,
            maxValue = 100.0,
        ),
        isColorProgressBar = true,
    )
    // Remembered no-op handlers stay the same instance across recompositions.
    val onClick = remember { {} }
    val onSecondClick = remember { {} }

    HappinessWidgetPreset(state, params, false, onClick, onSecondClick, Modifier)
}
