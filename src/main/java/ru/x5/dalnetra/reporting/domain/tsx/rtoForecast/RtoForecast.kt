/*
 * Holds one forecast snapshot; every field is nullable, so any may be absent.
 */
package ru.x5.dalnetra.reporting.domain.tsx.rtoForecast

import kotlinx.datetime.LocalDateTime

data class RtoForecast(
    val monthDt: String?,
    val percentPredict: Int?,
    val predictSum: Int?,
    val goalSum: Int?,
    val factSum: Int?,
    val progress: Int?,
    val updatedAt: LocalDateTime?
)
