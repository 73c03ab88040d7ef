/*
 * Serializable scan result carrying an optional product, which holds its own name and plu plus
 * optional typed or untyped product details.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan

import kotlinx.serialization.Serializable

@Serializable
data class MarkdownPreDetailScanData(
    val product: Product? = null,
) {

    @Serializable
    data class Product(
        val unknownTypeProduct: UnknownTypeProduct? = null,
        val markdownTypedProduct: UiMarkdownTypedProductParam? = null,
        val name: String,
        val plu: String,
    ) {

        @Serializable
        data class UnknownTypeProduct(val plu: String, val name: String)
    }
}
