/*
 * Carries the details of one basket position as a serializable value, wrapping a single nested
 * record of quantities, prices, dates, stock and photo references.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.productDetail.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * The plugin-generated serializer needs the nested type to be serializable too, which is why both
 * classes carry the annotation.
 */
@Serializable
data class ProductDetailData(
    val extendedBasketItem: ExtendedBasketPosition
) {

    /**
     * A plain class rather than a data class, so instances compare by reference and have no
     * generated copy; nullable fields such as oldPrice or the dates may be absent.
     */
    @Serializable
    class ExtendedBasketPosition(
        val basketId: Long,
        val plu: String,
        val quantity: Double,
        val enRoute: Double,
        val soldToday: Double,
        val unit: ProductUnit,
        val checkoutPrice: Double,
        val oldPrice: Double?,
        val itemName: String,
        val presentationStock: Double?,
        val producer: String?,
        val lastSellDateTime: LocalDateTime?,
        val expectedShipDateTime: LocalDateTime?,
        val lastShipDateTime: LocalDateTime?,
        val stock: Double,
        val photo: String?,
        val fullSizePhoto: String?
    )
}
