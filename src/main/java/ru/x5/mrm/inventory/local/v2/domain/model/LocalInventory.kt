/*
 * Holds one local inventory document: header fields, type, state and its positions, which default
 * to an empty list.
 */
package ru.x5.mrm.inventory.local.v2.domain.model

import java.time.LocalDateTime

data class LocalInventory(
    val id: Long,
    val name: String?,
    val documentNumber: String?,
    val creationDate: LocalDateTime?,
    val type: LocalInventoryType,
    val state: LocalInventoryState,
    val positionsNumber: Int?,
    val positions: List<LocalInventoryPosition> = listOf(),
)
