/*
 * Checks an application product's PLU and stores the outcome in its overall error slot: the slot
 * is cleared when the PLU parses as an Int, or set to the localized not-for-markdown text
 * otherwise.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.components

import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__product_not_for_markdown

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.model.UiApplicationProduct

// A product whose PLU is missing or not numeric cannot be marked down.
internal suspend fun checkProductPluRemotely(
  applicationProduct: UiApplicationProduct
) {
  val plu = applicationProduct.product.plu
  // toIntOrNull also fails for numbers beyond Int range, so "3000000000" sets the error, while
  // "042" passes.
  applicationProduct.errors.overall = if (plu?.toIntOrNull() != null) {
    null
  } else {
    getString(Res.string.features_markdown_indigo__product_not_for_markdown)
  }
}
