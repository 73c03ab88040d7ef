/*
 * A create request plus the id of the position to change.
 */
package ru.x5.mrm.inventory.full.domain.positionCounting.model

class UpdatePosition(
    val id: Long,
    val itemId: String,
    val countedQuantity: Double,
    val controllerId: Int
)
