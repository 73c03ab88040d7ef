/*
 * Returns the localized message that a product is not allowed for markdown, filling the resource's
 * placeholders with the PLU and then the name, suspending while the string is loaded.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task

import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__product_not_allowed_for_markdown

import org.jetbrains.compose.resources.getString

internal suspend fun messageProductNotAllowedForMarkdown(
    productPlu: String,
    productName: String
) = getString(
    Res.string.features_task_expiration_dates__product_not_allowed_for_markdown,
    productPlu,
    productName
)
