/*
 * Holds the product detail screen's UI state and the localized strings the screen shows. The
 * strings are resolved once through the ResourceDelegate when the manager is built. updateProduct
 * maps a domain DetailProduct field by field into a UiDetailProduct, replaces the state with a
 * copy carrying it, and returns that new state.
 */
package ru.x5.mrm.basketProducts.ui.productDetail

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.basketProducts.domain.model.DetailProduct
import ru.x5.mrm.basketProducts.ui.productDetail.model.ProductDetailUIState
import ru.x5.mrm.basketProducts.ui.productDetail.model.UiDetailProduct
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class ProductDetailStateManager(resourceDelegate: ResourceDelegate) :
    BaseStateManager<ProductDetailUIState>() {
    /**
     * These are vals computed at construction, so they keep the text resolved at that moment for
     * the manager's lifetime.
     */
    val areYouSure = resourceDelegate.getString(R.string.are_you_sure)
    val cancel = resourceDelegate.getString(R.string.cancel)
    val delete = resourceDelegate.getString(R.string.delete)
    val productRemovedFromBasketProducts =
        resourceDelegate.getString(R.string.product_removed_from_basket_products)
    val priceTagAddedToPrintQueue =
        resourceDelegate.getString(R.string.price_tag_added_to_print_queue)

    //region ProductDetailUIState
    override var state: ProductDetailUIState = ProductDetailUIState()

    /**
     * The other state fields are kept by copy, and each product value passes through unchanged.
     * The assignment in also runs before the value is returned, so the returned object and state
     * are the same instance.
     */
    fun updateProduct(detailProduct: DetailProduct) =
        state.copy(
            detailProduct = UiDetailProduct(
                plu = detailProduct.plu,
                quantity = detailProduct.quantity,
                enRoute = detailProduct.enRoute,
                soldToday = detailProduct.soldToday,
                unit = detailProduct.unit,
                checkoutPrice = detailProduct.checkoutPrice,
                oldPrice = detailProduct.oldPrice,
                name = detailProduct.name,
                presentationStock = detailProduct.presentationStock,
                producer = detailProduct.producer,
                lastSellDate = detailProduct.lastSellDate,
                expectedShipDate = detailProduct.expectedShipDate,
                lastShipDate = detailProduct.lastShipDate,
                stock = detailProduct.stock,
                photo = detailProduct.photo,
                fullSizePhoto = detailProduct.fullSizePhoto,
            )
        ).also { state = it }

    //endregion
}
