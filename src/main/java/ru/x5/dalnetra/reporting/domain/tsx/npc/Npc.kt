/*
 * Holds an index with its month name and update time; every field may be null.
 */
package ru.x5.dalnetra.reporting.domain.tsx.npc

import kotlinx.datetime.LocalDateTime

data class Npc(
    val monthName: String?,
    val updatedAt: LocalDateTime?,
    val index: Double?
)
