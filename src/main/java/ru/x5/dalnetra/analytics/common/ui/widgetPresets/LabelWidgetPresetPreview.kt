/*
 * Renders the label widget preset with a Success state, sample texts that include a label and a
 * description, and click handlers that do nothing.
 */
package ru.x5.dalnetra.analytics.common.ui.widgetPresets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun LabelWidgetPresetPreview() {
    val state = WidgetState.Success
    val params = LabelWidgetParams(
        title = "Title",
        period = "Period",
        primaryText = "Primary",
        primaryTextColor = "Green",
        secondaryText = "Secondary",
        descriptionText = "Description: 1235 | 1256",
        labelText = "Label Text",
        colorless = false,
    )
    // Wrapping these empty lambdas in remember stops them from being recreated on each
    // recomposition.
    val onClick = remember { {} }
    val onSecondClick = remember { {} }

    LabelWidgetPreset(state, params, false, onClick, onSecondClick, Modifier)
}
