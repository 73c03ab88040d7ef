/*
 * Holds one month's widget figures, each nullable, along with the time they were last updated.
 */
package ru.x5.dalnetra.reporting.domain.ts4.srto.widget.model

import kotlinx.datetime.LocalDateTime

data class SrtoWidgetDomainModel(
    val monthName: String?,
    val avgRto: Int?,
    val plan: Int?,
    val factPercent: Double?,
    val updatedAt: LocalDateTime?,
)
