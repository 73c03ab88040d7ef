/*
 * Checks whether a product in a markdown application has a PLU that parses as an Int, and records
 * the result in that product's own error state by mutating it in place rather than returning a
 * value.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create

import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__product_not_for_markdown

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.model.UiApplicationProduct

// A product without a numeric PLU gets an overall error; otherwise the error is cleared.
internal suspend fun DefaultMarkdownIndigoCreateApplicationComponent.verifyPlu(
    applicationProduct: UiApplicationProduct
) {
    // toIntOrNull yields null for a missing PLU, for text such as "12a", and for values beyond the
    // Int range such as "9999999999". "0042" parses to 42 and clears the error.
    applicationProduct.errors.overall = when (applicationProduct.product.plu?.toIntOrNull()) {
        null -> getString(Res.string.features_markdown_indigo__product_not_for_markdown)
        else -> null
    }
}
