/*
 * Summary value made of a date, an integer index and an update timestamp, each nullable.
 */
package ru.x5.dalnetra.reporting.domain.ts5.npcTS5

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

data class NpcTS5(
    val date: LocalDate?,
    val index: Int?,
    val updatedAt: LocalDateTime?,
)
