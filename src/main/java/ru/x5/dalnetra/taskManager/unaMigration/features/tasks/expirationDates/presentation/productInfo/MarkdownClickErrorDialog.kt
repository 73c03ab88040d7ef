/*
 * Shows the reason a product cannot be marked down when a markdown is clicked. It picks the first
 * restriction flag that is set and shows it in the component's error dialog. Every reason uses the
 * same localized title, with its own message built from the product's plu and name.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.productInfo

import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__product_сan_not_be_discounted

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct

suspend fun DefaultExpirationDateProductComponent.markdownClickErrorDialog(
    markdownTypedProduct: MarkdownTypedProduct
) {
    // If markdown is allowed, nothing happens. The dialog is only for rejected products.
    if (!markdownTypedProduct.markdownRestrictions.markdownAllowed()) {
        val plu = markdownTypedProduct.product.plu
        val productName = markdownTypedProduct.product.name
        // The branches are checked in order: not found in Gk, system, zero price, then missing min
        // retail price. If both notAllowedBySystem and notAllowedByZeroPrice are true, only the
        // system message appears. The when has no else, so if markdownAllowed() is false but none
        // of the four flags is set, no dialog is shown.
        when {
            markdownTypedProduct.markdownRestrictions.notAllowedByNotFoundInGk -> {
                val title = getString(
                    Res.string.features_task_expiration_dates__product_сan_not_be_discounted
                )
                // The product name is passed as the fallback for the message builder, alongside
                // the plu.
                val text = getMessageProductNotFoundInGkNotAllowedForMarkdown(
                    plu = plu,
                    fallbackProductName = productName
                )
                showErrorDialog(
                    message = text,
                    title = title
                )
            }
            markdownTypedProduct.markdownRestrictions.notAllowedBySystem -> {
                val title = getString(
                    Res.string.features_task_expiration_dates__product_сan_not_be_discounted
                )
                val text = getMessageProductNotAllowedForMarkdown(
                    plu = plu,
                    fallbackProductName = productName
                )
                showErrorDialog(
                    message = text,
                    title = title
                )
            }
            markdownTypedProduct.markdownRestrictions.notAllowedByZeroPrice -> {
                val title = getString(
                    Res.string.features_task_expiration_dates__product_сan_not_be_discounted
                )
                val text = getMessageProductWithZeroPriceNotAllowedForMarkdown(
                    plu = plu,
                    fallbackProductName = productName
                )
                showErrorDialog(
                    message = text,
                    title = title
                )
            }
            // This is the last reason checked, so it is shown only when all three earlier flags
            // are false.
            markdownTypedProduct.markdownRestrictions.notAllowedByWithoutMinRetailPrice -> {
                val title = getString(
                    Res.string.features_task_expiration_dates__product_сan_not_be_discounted
                )
                val text = getMessageProductWithoutMinRetailPriceNotAllowedForMarkdown(
                    plu = plu,
                    fallbackProductName = productName
                )
                showErrorDialog(
                    message = text,
                    title = title
                )
            }
        }
    }
}
