/*
 * Groups a product's identifying details and stock with its list of UiMovementItem entries.
 */
package model

import ru.x5.una.kmp.features.products.common.domain.model.ProductUnit

data class UiMovementProductItem(
  val plu: String?,
  val url: String?,
  val name: String?,
  val stock: Float?,
  val unit: ProductUnit,
  val items: List<UiMovementItem>,
)
