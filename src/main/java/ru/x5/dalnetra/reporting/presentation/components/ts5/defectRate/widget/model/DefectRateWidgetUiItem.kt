/*
 * Holds the widget's values as preformatted strings, with nullable Boolean colour flags beside the
 * cycle-time and hot-line values.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.widget.model

data class DefectRateWidgetUiItem(
    val actualDate: String,
    val defectRate: String,
    val cycleTime: String,
    val cycleTimeColor: Boolean?,
    val hotLinePrc: String,
    val hotLinePrcFlag: Boolean,
    val hotLinePrcColor: Boolean?
)
