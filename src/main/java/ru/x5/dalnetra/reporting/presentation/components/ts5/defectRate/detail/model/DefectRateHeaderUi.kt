/*
 * Holds already formatted text for a defect-rate detail header, plus nullable color flags and a
 * hot-line flag for display.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model

data class DefectRateHeaderUi(
    val actualDate: String,
    val defectRate: String,
    val cycleTime: String,
    val cycleTimeColor: Boolean?,

    val hotLinePrc: String,
    val hotLinePrcFlag: Boolean,
    val hotLinePrcColor: Boolean?,

    val waitingTime: String,
    val collectionTime: String,
    val orderRating: String
)
