/*
 * Carries a traffic widget's texts and color name; colorless defaults to false, so coloring stays
 * on unless requested.
 */
package ru.x5.dalnetra.analytics.common.ui.widgetPresets

data class TrafficWidgetParams(
    val title: String,
    val period: String,
    val primaryText: String,
    val primaryTextColor: String,
    val descriptionHeadlineText: String,
    val descriptionText: String,
    val descriptionText2: String,
    val colorless: Boolean = false
)
