/*
 * Loads the localized product-not-found string from the common scanner resources on each
 * suspending invoke, with no format arguments.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import evmebex.features.commonscanner.presentation.generated.resources.Res
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__product_not_found_gk

import org.jetbrains.compose.resources.getString

internal class MessageProductNotFound {
    suspend operator fun invoke() = getString(Res.string.common_scanner__product_not_found_gk)
}
