/*
 * Builds a four-line prompt for counting a marked product: a heading, the quoted product name, the
 * PLU line, and the scan instruction with its first character lowercased.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__for_counting_products
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__need_scan_product_barcode_or_datamatrix
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__plu

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy

internal suspend fun markedAlcoholRequiredScanMessage(
    productName: String?,
    productPlu: String
): String {
    // Suspending, because each Compose Resources getString call suspends while the string is
    // resolved.
    return StringBuilder().apply {
        append(getString(Res.string.features_acceptance__for_counting_products))
        append("\n")
        // The product name line stays in place (empty) when no name is known
        productName?.let {
            append("\"")
            append(it.getOrDummy())
            append("\"")
        }
        append("\n")
        // The PLU resource is a format string that takes productPlu as its argument.
        append(getString(Res.string.features_acceptance__plu, productPlu))
        append("\n")
        // Only the first character is lowercased; the rest of the resource text is kept as is.
        append(getString(Res.string.features_acceptance__need_scan_product_barcode_or_datamatrix).replaceFirstChar {
            it.lowercase()
        })
    }.toString()
}
