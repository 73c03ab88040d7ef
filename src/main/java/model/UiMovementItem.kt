/*
 * Immutable UI record of one stock movement with its quantity, resulting stock, price and an
 * expanded flag.
 */
package model

import ru.x5.una.kmp.features.products.common.domain.model.ProductUnit

data class UiMovementItem(
  val id: String,
  val dateTime: String,
  val type: String?,
  val comment: String?,
  val quantity: Float?,
  val resultStock: Float?,
  val unit: ProductUnit,
  val sellingPrice: Float?,
  val expanded: Boolean,
)
