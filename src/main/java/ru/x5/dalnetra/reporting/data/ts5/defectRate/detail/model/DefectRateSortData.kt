/*
 * Request sort payload pairing a wire field name with a direction string.
 */
package ru.x5.dalnetra.reporting.data.ts5.defectRate.detail.model

data class DefectRateSortData(
    val field: String,
    val direction: String?
)
