/*
 * Holds one table row as display strings, with the three time metrics also kept as optional
 * numbers.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model

data class DefectRateItemTableModelUi(
    val date: String,
    val defectRate: String,
    val cycleTime: String,
    val waitingTime: String,
    val collectionTime: String,
    val cycleTimeValue: Double?,
    val waitingTimeValue: Double?,
    val collectionTimeValue: Double?,
)
