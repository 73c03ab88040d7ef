/*
 * Resolves the localized message saying a product may not be marked down, filling in its PLU and
 * name.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.productInfo

import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__product_not_allowed_for_markdown

import org.jetbrains.compose.resources.getString

internal suspend fun getMessageProductNotAllowedForMarkdown(
    productPlu: String,
    productName: String,
): String {
    // Format arguments are positional, so the PLU fills the first placeholder and the name the
    // second.
    return getString(
        Res.string.features_task_expiration_dates__product_not_allowed_for_markdown,
        productPlu,
        productName,
    )
}
