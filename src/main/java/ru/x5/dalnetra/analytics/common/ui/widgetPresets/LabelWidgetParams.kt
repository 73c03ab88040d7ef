/*
 * Holds the display strings and primary color string for a label widget, with colorless defaulting
 * to false.
 */
package ru.x5.dalnetra.analytics.common.ui.widgetPresets

data class LabelWidgetParams(
    val title: String,
    val period: String,
    val primaryText: String,
    val primaryTextColor: String,
    val secondaryText: String,
    val descriptionText: String,
    val labelText: String,
    val colorless: Boolean = false,
)
