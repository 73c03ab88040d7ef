/*
 * Carries everything one widget preset displays as ready-made strings, including week, month and
 * year percentage texts, plus flags for colorless rendering and hiding YTD.
 */
package ru.x5.dalnetra.analytics.common.ui.widgetPresets

data class ApelsinWidgetParams(
    val title: String,
    val period: String,
    val weekPctText: String,
    val monthPctText: String,
    val yearPctText: String,
    val mtdText: String,
    val ytdText: String,
    val weekText: String,
    val monthText: String,
    val yearText: String,
    /** Бесцветный режим. */
    val colorless: Boolean = false,
    /** Скрыть строку YTD. */
    val hideYtd: Boolean = false,
)
