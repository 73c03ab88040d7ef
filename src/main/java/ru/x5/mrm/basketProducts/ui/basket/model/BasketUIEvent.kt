/*
 * Sealed set of user and screen inputs to the basket screen; a when over it can be exhaustive, so
 * each new subclass must be handled there.
 */
package ru.x5.mrm.basketProducts.ui.basket.model

import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class BasketUIEvent {

    data object Init : BasketUIEvent()

    /**
     * Positions are keyed by PLU string; quantity here is a nullable Float, unlike the Double in
     * UiBasketItem.
     */
    class AddProduct(
        val plu: String,
        val quantity: Float?
    ) : BasketUIEvent()

    data object GkAuthSuccess : BasketUIEvent()

    class PositionCardClick(
        val plu: String,
    ) : BasketUIEvent()

    class PositionPhotoClick(
        val plu: String,
    ) : BasketUIEvent()

    class EditQuantityClick(
        val plu: String,
    ) : BasketUIEvent()

    class QuantityEdited(
        val plu: String,
        val quantity: Float?,
    ) : BasketUIEvent()

    class DeleteProductClick(
        val plu: String
    ) : BasketUIEvent()

    data object DeleteBasketClick : BasketUIEvent()

    data object AddPrintQueueClick : BasketUIEvent()

    data object ScanClick : BasketUIEvent()

    data object BackClick : BasketUIEvent()

    /**
     * Carries the scanner's barcode model, not a raw string.
     */
    class ScanResult(
        val scannedBarcode: UiBarcode
    ) : BasketUIEvent()
}
