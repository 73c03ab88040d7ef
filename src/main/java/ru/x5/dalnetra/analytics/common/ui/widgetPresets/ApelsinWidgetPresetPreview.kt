/*
 * Renders the Apelsin widget preset once, with a fixed Success state, hard-coded sample texts and
 * click handlers that do nothing, so the layout can be shown without loading any data.
 */
package ru.x5.dalnetra.analytics.common.ui.widgetPresets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun ApelsinWidgetPresetPreview() {
    val state = WidgetState.Success
    val params = ApelsinWidgetParams(
        title = "Title",
        period = "Period",
        weekPctText = "Week%",
        monthPctText = "Month%",
        yearPctText = "Year%",
        mtdText = "MTD",
        ytdText = "YTD",
        weekText = "1 500 / 5 000 шт",
        monthText = "990 / 1 300 шт",
        yearText = "850 / 1 000 шт",
        colorless = false,
    )
    // Remembering the empty lambdas keeps the same instances across recompositions, so the preset
    // is not handed new callbacks each time.
    val onClick = remember { {} }
    val onSecondClick = remember { {} }

    ApelsinWidgetPreset(state, params, false, onClick, onSecondClick, Modifier)
}
