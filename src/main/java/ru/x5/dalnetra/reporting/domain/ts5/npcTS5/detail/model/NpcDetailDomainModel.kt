/*
 * Detail model with the same nullable date, index and timestamp fields as NpcTS5, plus a non-null
 * list of table rows.
 */
package ru.x5.dalnetra.reporting.domain.ts5.npcTS5.detail.model

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

data class NpcDetailDomainModel(
    val date: LocalDate?,
    val index: Int?,
    val updatedAt: LocalDateTime?,
    val items: List<NpcDetailTableItem>
)
