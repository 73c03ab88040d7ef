/*
 * Holds the basket screen's UI state and rebuilds it by copying rather than changing it in place.
 * One call sets the basket id, and another replaces the product list with UI items mapped from
 * domain items. Both return the new state for the caller to publish. A set of dialog and message
 * strings is read from the resource delegate once, when the manager is constructed.
 */
package ru.x5.mrm.basketProducts.ui.basket

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.basketProducts.domain.model.ExtendedBasketItem
import ru.x5.mrm.basketProducts.ui.basket.model.BasketUIState
import ru.x5.mrm.basketProducts.ui.basket.model.UiBasketItem
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class BasketStateManager(resourceDelegate: ResourceDelegate) : BaseStateManager<BasketUIState>() {

    /**
     * These strings are fetched in the constructor and kept in vals, so their values stay fixed
     * for the life of the manager.
     */
    val areYouSure = resourceDelegate.getString(R.string.are_you_sure)
    val cancel = resourceDelegate.getString(R.string.cancel)
    val delete = resourceDelegate.getString(R.string.delete)
    val deleteAll = resourceDelegate.getString(R.string.delete_all)
    val productRemovedFromBasketProducts =
        resourceDelegate.getString(R.string.product_removed_from_basket_products)
    val allProductsFromBasketProductsBeDeleted =
        resourceDelegate.getString(R.string.all_products_from_basket_products_be_deleted)

    val listSentToPrintQueue = resourceDelegate.getString(R.string.list_sent_to_print_queue)

    /**
     * Starts from a default BasketUIState, and each update swaps in a copy with only the changed
     * field.
     */
    override var state: BasketUIState = BasketUIState()

    fun update(
        basketId: Long,
    ): BasketUIState {
        state = state.copy(
            basketId = basketId
        )

        return state
    }

    /**
     * The whole product list is replaced, not merged, and the input order is kept. An empty input
     * leaves the state with an empty product list.
     */
    fun updateProducts(extendedBasketItems: List<ExtendedBasketItem>): BasketUIState {
        state = state.copy(
            products = extendedBasketItems.map {
                mapUiBasketItem(it)
            }
        )

        return state
    }

    /**
     * Maps one domain item field by field; the item name becomes the UI name and the checkout
     * price is converted with toFloat, so the UI item keeps only Float precision.
     */
    private fun mapUiBasketItem(extendedBasketItem: ExtendedBasketItem) = UiBasketItem(
        plu = extendedBasketItem.plu,
        name = extendedBasketItem.itemName,
        quantity = extendedBasketItem.quantity,
        price = extendedBasketItem.checkoutPrice.toFloat(),
        photo = extendedBasketItem.photo,
        fullSizePhoto = extendedBasketItem.fullSizePhoto,
        unit = extendedBasketItem.unit
    )
}
