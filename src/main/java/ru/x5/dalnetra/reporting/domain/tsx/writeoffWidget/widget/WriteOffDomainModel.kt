/*
 * Holds the figures for the write-off widget; every field is nullable, so any of them may be
 * absent.
 */
package ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.widget

import kotlinx.datetime.LocalDateTime

data class WriteOffDomainModel(
    val monthTitle: String?,
    val writeOffCurrentMonth: Int?,
    val writeOffRatio: Float?,
    val deltaRatio: Float?,
    val updatedAt: LocalDateTime?
)
