/*
 * Immutable basket row for display. The quantity is a Double, the price is a Float, and either
 * photo string may be null.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.basket.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

data class UiBasketItem(
  val plu: String,
  val name: String,
  val quantity: Double,
  val price: Float,
  val photo: String?,
  val fullSizePhoto: String?,
  val unit: ProductUnit
)
