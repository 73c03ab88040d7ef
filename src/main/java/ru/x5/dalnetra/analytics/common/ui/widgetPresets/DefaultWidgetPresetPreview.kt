/*
 * Draws the default widget preset with a Success state, placeholder texts and inert click
 * callbacks.
 */
package ru.x5.dalnetra.analytics.common.ui.widgetPresets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun DefaultWidgetPresetPreview() {
    val state = WidgetState.Success
    // The text color is given as the plain string GREEN, not as a color object.
    val params = DefaultWidgetParams(
        title = "Title",
        period = "Period",
        primaryText = "Primary",
        primaryTextColor = "GREEN",
        secondaryText = "Secondary",
        descriptionText1 = "Desc 1",
        descriptionText2 = "Desc 2",
    )
    val onClick = remember { {} }
    val onSecondClick = remember { {} }

    // The bare Modifier companion adds no size, padding or other decoration.
    DefaultWidgetPreset(state, params, false, onClick, onSecondClick, Modifier)
}
