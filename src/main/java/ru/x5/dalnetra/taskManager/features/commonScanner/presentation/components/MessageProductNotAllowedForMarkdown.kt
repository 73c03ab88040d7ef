/*
 * Builds the localized "product not allowed for markdown" message on each suspending invoke. The
 * product PLU and name are stored at construction and passed as format arguments, PLU first and
 * name second.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import evmebex.features.commonscanner.presentation.generated.resources.Res
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__product_not_allowed_for_markdown

import org.jetbrains.compose.resources.getString

internal class MessageProductNotAllowedForMarkdown(
    private val productPlu: String,
    private val productName: String,
) {
    suspend operator fun invoke() =
        getString(Res.string.common_scanner__product_not_allowed_for_markdown, productPlu, productName)
}
