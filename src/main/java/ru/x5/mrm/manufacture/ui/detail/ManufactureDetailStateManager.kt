/*
 * Keeps the detail screen's state and swaps it for copies. Each update method stores a changed
 * copy of the current state and returns it, so the caller and the manager hold the same value.
 * Product data arrives as a domain product and is mapped to a UI product. The three error fields
 * are set one at a time, so changing one keeps the others. It also exposes strings for validation
 * messages and the quit-without-saving dialog.
 */
package ru.x5.mrm.manufacture.ui.detail

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.manufacture.domain.ManufactureProduct
import ru.x5.mrm.manufacture.ui.detail.model.ManufactureDetailUIState
import ru.x5.mrm.manufacture.ui.detail.model.UiProduct
import ru.x5.mrm.resources.ResourceDelegate

class ManufactureDetailStateManager(resourceDelegate: ResourceDelegate): BaseStateManager<ManufactureDetailUIState>() {
    /**
     * Each message comes from its string resource through the resource delegate.
     */
    val mustBeFilled by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.must_be_filled)
    val mustBeMoreZero by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.must_be_more_zero)
    val cannotBeGreaterThanCurrentDateAndTime by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.cannot_be_greater_than_current_date_and_time)
    val productionDateTimeMustBeLessThanSentToStoreDateTime by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.production_date_time_must_be_less_than_sent_to_store_date_and_time)
    val error by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.error)
    val exitTitle by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.quit_without_save_changes_title)
    val exitMessage by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.quit_without_save_changes_message)
    val confirmQuit by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.confirm_quit)
    val cancel by resourceDelegate.lazyString(ru.x5.mrm.resources.R.string.cancel)

    override var state: ManufactureDetailUIState = ManufactureDetailUIState()

    fun update(
        product: ManufactureProduct,
        focusQuantityField: Boolean = false,
    ): ManufactureDetailUIState {
        // copy keeps the error fields, so a new product leaves existing messages in place;
        // focusQuantityField goes back to false unless true is passed.
        state = state.copy(
            product = mapUiProduct(product),
            focusQuantityField = focusQuantityField,
        )
        return state
    }

    /**
     * A missing unit falls back to ProductUnit.ST; every other field, nulls included, is copied as
     * it is.
     */
    private fun mapUiProduct(product: ManufactureProduct): UiProduct {
        return UiProduct(
            name = product.name,
            plu = product.plu,
            unit = product.unit ?: ProductUnit.ST,
            isOwnProduction = product.isOwnProduction,
            quantity = product.quantity,
            sentToStoreDateTime = product.sentToStoreDateTime,
            productionDateTime = product.productionDateTime,
        )
    }

    /**
     * Null clears the message; the sent-to-store and production setters below work the same way.
     */
    fun updateQuantityError(error: String?): ManufactureDetailUIState {
        state = state.copy(quantityError = error)
        return state
    }

    fun updateSentToStoreDateTimeError(error: String?): ManufactureDetailUIState {
        state = state.copy(sentToStoreDateTimeError = error)
        return state
    }

    fun updateProductionDateTimeError(error: String?): ManufactureDetailUIState {
        state = state.copy(productionDateTimeError = error)
        return state
    }
}
