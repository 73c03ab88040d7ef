/*
 * Groups a label's Boolean state, its text and its color string into one value.
 */
package ru.x5.dalnetra.analytics.common.ui.widgetPresets

data class LabelParams(
    val labelState: Boolean,
    val labelText: String,
    val labelColor: String,
)
