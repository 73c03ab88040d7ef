/*
 * Builds and holds the UI state for the roll cage change screen from domain roll cage data, and
 * exposes resource strings for its dialogs and messages. update maps the cage header every time
 * but maps products only when the cage may be changed, leaving an empty list otherwise.
 * updateHighlightedProductPlu changes only the highlighted PLU. Both methods store the new copy in
 * state and return that same copy.
 */
package ru.x5.mrm.rollcages.manage.change

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.rollcages.manage.change.model.ChangeRcState
import ru.x5.mrm.rollcages.manage.change.model.UiProduct
import ru.x5.mrm.rollcages.manage.change.model.UiRollCage
import ru.x5.mrm.rollcages.manage.domain.product.model.RollCageProduct
import ru.x5.mrm.rollcages.manage.domain.rollcage.model.RollCageWithProducts

class ChangeRcStateManager(resourceDelegate: ResourceDelegate) : BaseStateManager<ChangeRcState>() {
    /**
     * Starts with no roll cage and no products until update is first called.
     */
    override var state: ChangeRcState = ChangeRcState(null, emptyList(), false, null)

    /**
     * Each message is resolved through the resource delegate on first read and not before.
     */
    val allRcProductsWillBeDeleted by resourceDelegate.lazyString(R.string.all_rc_products_will_be_deleted)

    val youSureYouWantToDeleteProductFromRc by resourceDelegate.lazyString(R.string.are_you_sure_you_want_to_delete_product_from_rc)

    val cannotBeEdited by resourceDelegate.lazyString(R.string.cannot_be_edited)

    val rcInProgressCannotBeEditedMessage by resourceDelegate.lazyString(R.string.rc_in_progress_cannot_be_edited_message)

    val rcNewCannotBeEditedMessage by resourceDelegate.lazyString(R.string.rc_new_cannot_be_edited_message)

    val productNotFoundGk by resourceDelegate.lazyString(R.string.product_not_found_gk)
    val rcNotFound by resourceDelegate.lazyString(R.string.rc_not_found)

    val confirm by resourceDelegate.lazyString(R.string.confirm)
    val cancel by resourceDelegate.lazyString(R.string.cancel)

    fun update(rollCage: RollCageWithProducts, highlightedProductPlu: String? = null): ChangeRcState {
        // copy keeps any field not named here, so the flag set elsewhere survives an update.
        state = state.copy(
            rollCage = mapToUiCage(rollCage),
            products = if (rollCage.mayBeChanged) mapToUiProducts(rollCage.products) else emptyList(),
            highlightedProductPlu = highlightedProductPlu
        )
        return state
    }

    private fun mapToUiCage(rollCage: RollCageWithProducts) =
        UiRollCage(rollCage.id, rollCage.number, rollCage.department)

    private fun mapToUiProducts(products: List<RollCageProduct>) =
        products.map {
            // For quantity 10 and postedCount 3 the card shows 7; a null postedCount counts as 0,
            // so 10 stays 10.
            UiProduct(
                plu = it.plu,
                name = it.name,
                ui3 = it.ui3,
                photo = it.photoThumbnail,
                // Remaining quantity; zero when the product has no quantity at all
                quantity = it.quantity?.let { quantity -> quantity - (it.postedCount ?: 0f) } ?: 0f,
                unit = it.unit
            )
        }

    /**
     * Passing null clears the highlight; rollCage and products stay as they were.
     */
    fun updateHighlightedProductPlu(plu: String?): ChangeRcState {
        state = state.copy(
            highlightedProductPlu = plu
        )
        return state
    }

}
