/*
 * The same values as a new position, plus the id of the one to change.
 */
package ru.x5.mrm.inventory.full.data.repository.positionCounting.model

class DataUpdatePosition (
  val id: Long,
  val itemId: String,
  val countedQuantity: Double,
  val controllerId: Int,
)
