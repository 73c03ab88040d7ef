/*
 * Sealed set of route events for the basket screen; events with arguments carry what the
 * destination needs, such as PLU, quantity and unit, or photo strings with a start index.
 */
package ru.x5.mrm.basketProducts.ui.basket.model

import ru.x5.mrm.basketProducts.domain.model.ExtendedBasketItem
import ru.x5.mrm.core.model.ProductUnit

sealed class BasketRouteEvent {
    class OpenProductQuantityEditing(
        val name: String,
        val plu: String,
        val quantity : Float?,
        val productUnit: ProductUnit,
        val isNewProduct: Boolean
    ) : BasketRouteEvent()

    class OpenProductDetail(
        val basketId: Long,
        val extendedBasketItem: ExtendedBasketItem
    ) : BasketRouteEvent()
    class OpenGallery(val photos: List<String>, val position: Int) : BasketRouteEvent()

    /**
     * Payload-free events are data objects: one instance each, with a readable toString.
     */
    data object Back : BasketRouteEvent()

    data object LoginGk : BasketRouteEvent()

    data object Scan : BasketRouteEvent()
}
