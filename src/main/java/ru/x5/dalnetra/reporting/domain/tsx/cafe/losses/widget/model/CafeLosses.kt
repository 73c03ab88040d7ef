/*
 * Holds the cafe losses widget summary; every field is nullable, so consumers must handle absent
 * values.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.widget.model

import kotlinx.datetime.LocalDateTime

data class CafeLosses(
    val updatedAt: LocalDateTime?,
    val hasDetail: Boolean?,
    val period: String?,
    val currentLosses: Double?,
    val lastMonthLosses: Double?,
    val color: String?,
)
