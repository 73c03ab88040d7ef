/*
 * Holds the item, counted quantity and controller for a new position.
 */
package ru.x5.mrm.inventory.full.data.repository.positionCounting.model

class DataCreatePosition(
  val itemId: String,
  val countedQuantity: Double,
  val controllerId: Int,
)
