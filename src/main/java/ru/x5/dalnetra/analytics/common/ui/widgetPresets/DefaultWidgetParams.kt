/*
 * Holds the text, period, color key and colorless flag that the default statistic widget preset
 * displays.
 */
package ru.x5.dalnetra.analytics.common.ui.widgetPresets

data class DefaultWidgetParams(
    val title: String,
    val period: String,
    val primaryText: String,
    val primaryTextColor: String,
    val secondaryText: String,
    val descriptionText1: String,
    val descriptionText2: String,
    val colorless: Boolean = false
)
