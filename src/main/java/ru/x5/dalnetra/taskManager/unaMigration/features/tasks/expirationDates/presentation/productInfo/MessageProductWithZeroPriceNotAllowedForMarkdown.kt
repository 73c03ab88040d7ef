/*
 * Resolves the localized message refusing a markdown for a product whose price is zero, filling in
 * its PLU and name.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.productInfo

import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__product_with_zero_price_not_allowed_for_markdown

import org.jetbrains.compose.resources.getString

internal suspend fun getMessageProductWithZeroPriceNotAllowedForMarkdown(
    productPlu: String,
    productName: String,
): String {
    // Positional format arguments: the PLU fills the first placeholder and the product name the
    // second.
    return getString(
        Res.string.features_task_expiration_dates__product_with_zero_price_not_allowed_for_markdown,
        productPlu,
        productName,
    )
}
