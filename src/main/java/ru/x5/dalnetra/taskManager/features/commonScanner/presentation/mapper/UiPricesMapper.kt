/*
 * Chooses which prices to show, returning a (current, old) pair.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.mapper

import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.Product

internal object UiPricesMapper {

    /**
     * Example: selling 79 and regular 99 give (79, 99), equal prices give (79, null), and a null
     * selling price gives (null, null) even when a regular price is present.
     */
    operator fun invoke(product: Product) = when {
        product.sellingPrice != null && product.regularPrice != null && product.regularPrice != product.sellingPrice -> {
            product.sellingPrice to product.regularPrice
        }

        product.sellingPrice != null && product.regularPrice != null -> {
            product.sellingPrice to null
        }

        product.sellingPrice != null -> {
            product.sellingPrice to null
        }

        else -> {
            null to null
        }
    }
}
