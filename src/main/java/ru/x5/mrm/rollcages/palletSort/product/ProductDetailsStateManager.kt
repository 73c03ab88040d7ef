/*
 * Keeps the product details screen state and rebuilds it from domain product details. The state
 * starts with no product. Each update maps the domain model to the UI model, stores the copied
 * state and returns it to the caller. The class also offers several localized strings taken from
 * the resource delegate.
 */
package ru.x5.mrm.rollcages.palletSort.product

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.rollcages.palletSort.domain.product.model.ProductDetails
import ru.x5.mrm.rollcages.palletSort.product.model.ProductDetailsUIState
import ru.x5.mrm.rollcages.palletSort.product.model.UiProductDetails

class ProductDetailsStateManager(resourceDelegate: ResourceDelegate) : BaseStateManager<ProductDetailsUIState>() {
    /**
     * A null product means nothing has been loaded yet, and update is the only method in this
     * class that fills it.
     */
    override var state: ProductDetailsUIState = ProductDetailsUIState(null)

    /**
     * Each string is bound to a resource id through the delegate, so its text comes from the
     * current app resources.
     */
    val addedToRollCage by resourceDelegate.lazyString(R.string.added_to_roll_cage)
    val productNotInSupply by resourceDelegate.lazyString(R.string.product_is_not_in_supply)
    val needToPutProductInRc by resourceDelegate.lazyString(R.string.need_to_put_product_to_rc)
    val productNotFoundGk by resourceDelegate.lazyString(R.string.product_not_found_gk)
    val stProductManualEnterOnly by resourceDelegate.lazyString(R.string.st_product_manual_enter_only)
    val confirm by resourceDelegate.lazyString(R.string.confirm)

    /**
     * Copy with one positional argument replaces only the first field, keeping every other field
     * of the previous state.
     */
    fun update(product: ProductDetails): ProductDetailsUIState {
        state = state.copy(mapToUiProduct(product))
        return state
    }

    /**
     * Renames on the way: quantity becomes palletStock and releaseDate becomes deliveryDate; other
     * fields copy one to one.
     */
    private fun mapToUiProduct(product: ProductDetails) = with(product) {
        UiProductDetails(
            name = name,
            plu = plu,
            category = category,
            photo = photo,
            unit = unit,
            stock = stock,
            palletStock = quantity,
            deliveryDate = releaseDate,
            expirationDate = expirationDate,
            rollCageNumber = rollCageNumber
        )
    }
}
