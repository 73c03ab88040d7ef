/*
 * Builds the localized warning for a product barred from markdown because its price is zero,
 * filling the string resource with the product's PLU and name.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task

import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__product_with_zero_price_not_allowed_for_markdown

import org.jetbrains.compose.resources.getString

/**
 * Suspends while the resource loads; PLU and name are passed positionally in that order.
 */
suspend fun getMessageProductWithZeroPriceNotAllowedForMarkdown(
    productPlu: String,
    productName: String,
): String = getString(
    Res.string.features_task_expiration_dates__product_with_zero_price_not_allowed_for_markdown,
    productPlu,
    productName
)
