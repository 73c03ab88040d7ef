/*
 * Holds the texts, color string, progress-bar settings and colorless flag (default false) that
 * HappinessWidgetPreset reads.
 */
package ru.x5.dalnetra.analytics.common.ui.widgetPresets

data class HappinessWidgetParams(
    val title: String,
    val period: String,
    val primaryText: String,
    val primaryTextColor: String,
    val progressBarParams: ProgressBarParams,
    val colorless: Boolean = false,
)
