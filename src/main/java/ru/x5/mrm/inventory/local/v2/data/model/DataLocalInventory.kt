/*
 * Holds one inventory's header fields and its positions; the positions list defaults to empty when
 * none are passed.
 */
package ru.x5.mrm.inventory.local.v2.data.model

import java.time.LocalDateTime

data class DataLocalInventory(
    val id: Long,
    val name: String?,
    val documentNumber: String?,
    val creationDate: LocalDateTime?,
    val type: DataLocalInventoryType,
    val state: DataLocalInventoryState,
    val positionsNumber: Int?,
    val positions: List<DataLocalInventoryPosition> = emptyList(),
)
