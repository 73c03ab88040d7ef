/*
 * Kotlinx-serializable inventory position record; plu is the only non-null field, and every other
 * field accepts null.
 */
package ru.x5.mrm.inventory.local.v2.data.model.api.gk

import kotlinx.serialization.Serializable

@Serializable
class LocalInventoryPositionResponse(
  val plu: String,
  val name: String?,
  val categoryId: String?,
  val categoryName: String?,
  val countQty: Float?,
  val accountingQty: Float?,
  val barcode: String?,
  val measures: String?,
)
