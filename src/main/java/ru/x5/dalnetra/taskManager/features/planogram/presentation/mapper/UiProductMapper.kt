/*
 * Converts a placement product into the UI product with display-ready strings. Stock, selling
 * price and regular price are null-defaulted to zero, then formatted. Stock gets a unit suffix and
 * prices get a ruble sign.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.platform.core.formatting.text.decimalFormatter
import ru.x5.dalnetra.platform.core.formatting.text.priceFormatter
import ru.x5.dalnetra.taskManager.features.planogram.presentation.model.UiProduct
import ru.x5.dalnetra.taskManager.features.products.placement.domain.model.Product

internal object UiProductMapper {

    /**
     * The regular price is emitted only when the raw regularPrice differs from the raw
     * sellingPrice. When the two are equal, including both null, the result is null.
     */
    operator fun invoke(product: Product): UiProduct =
        UiProduct(
            plu = product.plu,
            name = product.name,
            stock = (product.stock ?: 0).formatStock(product.unit),
            sellingPrice = (product.sellingPrice ?: 0).formatPrice(),
            regularPrice = (product.regularPrice ?: 0)
                .takeIf { product.regularPrice != product.sellingPrice }
                ?.formatPrice(),
            photoThumbnail = product.photoThumbnail,
            photoFullSize = product.photoFullSize,
        )

    // Region Private

    private fun Number.formatStock(unit: ProductUnit): String =
        when (unit) {
            // Kilograms use up to two decimal places with trailing zeros trimmed, while pieces and
            // packs are shown as whole numbers.
            ProductUnit.KG -> "${formatStock(2)} кг."
            ProductUnit.ST -> "${formatStock(0)} шт."
            ProductUnit.UP -> "${formatStock(0)} уп."
        }

    private fun Number.formatStock(decimalPlaces: Int): String =
        decimalFormatter(decimalPlaces, trimTrailingZeros = true).format(this)

    /**
     * The shared price formatter's output is suffixed with a space and the ruble sign.
     */
    private fun Number.formatPrice(): String =
        priceFormatter().format(this) + " ₽"

}
