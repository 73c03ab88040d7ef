/*
 * Builds the localized message saying that a product with a zero price cannot be marked down. It
 * fills in the PLU and name given at construction on each suspending invoke.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import evmebex.features.commonscanner.presentation.generated.resources.Res
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__product_with_zero_price_not_allowed_for_markdown

import org.jetbrains.compose.resources.getString

internal class MessageProductWithZeroPriceNotAllowedForMarkdown(
    private val productPlu: String,
    private val productName: String
) {
    /**
     * The PLU is passed as the first format argument and the name as the second, matching the
     * order of the other markdown message.
     */
    suspend operator fun invoke() =
        getString(
            Res.string.common_scanner__product_with_zero_price_not_allowed_for_markdown,
            productPlu,
            productName
        )
}
