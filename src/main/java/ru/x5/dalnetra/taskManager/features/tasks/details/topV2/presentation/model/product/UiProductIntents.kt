/*
 * Bundles the product-level click callbacks.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.product

/**
 * Each callback defaults to a no-op, so callers set only the ones they handle; movementsClick
 * takes a String instead of the product.
 */
internal data class UiProductIntents(
  val productPrintClick: (UiTopTaskProduct) -> Unit = {},
  val notOnShelfClick: (UiTopTaskProduct) -> Unit = {},
  val isInStockClick: (UiTopTaskProduct) -> Unit = {},
  val putOnShelfFinished: (UiTopTaskProduct) -> Unit = {},
  val notInStockButtonClick: (UiTopTaskProduct) -> Unit = {},
  val movementsClick: (String) -> Unit = {},
  val photoClick: (UiTopTaskProduct) -> Unit = {},
)
