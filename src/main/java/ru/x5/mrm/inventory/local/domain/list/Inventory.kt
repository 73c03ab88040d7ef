/*
 * Holds one inventory document as listed locally; InventoryMapper builds it from a database
 * entity, resolving origin, state and type.
 */
package ru.x5.mrm.inventory.local.domain.list

import java.time.LocalDateTime

class Inventory(
    val id: Long,
    val docNumber: String,
    val name: String,
    val typeCode: String,
    val originCode: OriginCode,
    val state: InventoryState,
    val creationDateTime: LocalDateTime,
    val positionsCount: Int,
    val totalSum: Double,
    val type: Type,
    val origin: Origin?,
    val affordances: List<String>?
)
