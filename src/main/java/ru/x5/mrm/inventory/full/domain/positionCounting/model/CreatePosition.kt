/*
 * Holds the item, counted quantity and controller for a new count.
 */
package ru.x5.mrm.inventory.full.domain.positionCounting.model

class CreatePosition (
    val itemId: String,
    val countedQuantity: Double,
    val controllerId: Int
)
