/*
 * Domain summary of one full inventory, built field by field from a data-layer record; names,
 * document number, date-times and affordances may be null.
 */
package ru.x5.mrm.inventory.full.domain.list.model

import java.time.LocalDateTime

data class FullInventory(
    val id: Long,
    val docNumber: String?,
    val name: String?,
    val statusDescription: String,
    val creationDateTime: LocalDateTime?,
    val dueDateTime: LocalDateTime?,
    val startDateTime: LocalDateTime?,
    val releaseDateTime: LocalDateTime?,
    val affordances: List<String>?,
    val positionCount: Long,
)
