/*
 * Holds the product list screen state and the localized texts its dialogs use. Each update method
 * replaces state with a copy that changes one part and returns that copy for the view model to
 * post, so earlier copies are never changed. update rebuilds the whole item list from the domain
 * paging state on every call, so the UI list follows the latest data instead of being patched.
 */
package ru.x5.mrm.qualityHour.productList.ui

import androidx.compose.runtime.toMutableStateList

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.pagination.base.PagingEvent
import ru.x5.mrm.pagination.base.PagingLoadState
import ru.x5.mrm.pagination.base.PagingState
import ru.x5.mrm.pagination.ui.model.PagingUiState
import ru.x5.mrm.qualityHour.productList.domain.model.Product
import ru.x5.mrm.qualityHour.productList.ui.model.ProductListUIState
import ru.x5.mrm.qualityHour.productList.ui.model.UiProduct
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

internal class ProductListStateManager(
    resourceDelegate: ResourceDelegate,
) : BaseStateManager<ProductListUIState>() {
    /**
     * Until the first update, the screen shows a refresh in progress with no title and no
     * highlight.
     */
    override var state = ProductListUIState(
        productsPagingState = PagingUiState(event = PagingEvent.Refresh(PagingLoadState.Loading)),
        departmentName = null,
        highlightProductId = null
    )

    /**
     * These texts are read by the view model when it builds its dialogs.
     */
    val productNotFoundGk by resourceDelegate.lazyString(R.string.product_not_found_gk)
    val productBelongsToAnotherDepartment by resourceDelegate.lazyString(R.string.product_belongs_to_another_department)
    val productHasNoStacks by resourceDelegate.lazyString(R.string.product_has_no_stacks)
    val deleteAllStacksConfirmation by resourceDelegate.lazyString(R.string.delete_all_stacks_confirmation)
    val deleteAllStacksConfirmationMessage by resourceDelegate.lazyString(R.string.delete_all_stacks_confirmation_message)
    val stacksWillBeRemovedAndAddedToInventory by resourceDelegate.lazyString(R.string.stacks_will_be_removed_and_added_to_inventory)
    val warning by resourceDelegate.lazyString(R.string.warning)
    val addStacks by resourceDelegate.lazyString(R.string.add_product_stacks)
    val delete by resourceDelegate.lazyString(R.string.delete)
    val cancel by resourceDelegate.lazyString(R.string.cancel)
    val goTo by resourceDelegate.lazyString(R.string.go_to)

    /**
     * Maps items in order, so three Products give three UiProducts. The paging event is passed
     * through unchanged, so loading and error states reach the UI as the pager reported them.
     */
    fun update(productsPagingState: PagingState<Product>): ProductListUIState {
        state = state.copy(
            productsPagingState = PagingUiState(
                event = productsPagingState.event,
                items = productsPagingState.items
                    .map { it.mapToUiProduct() }
                    .toMutableStateList()
            )
        )
        return state
    }

    /**
     * Passing null clears the highlight, as HighlightComplete and a scan of a product missing from
     * the list both do.
     */
    fun updateHighlightProductId(highlightProductId: String?): ProductListUIState {
        state = state.copy(
            highlightProductId = highlightProductId
        )
        return state
    }

    /**
     * Called once the department name has been loaded.
     */
    fun updateTitle(departmentName: String): ProductListUIState {
        state = state.copy(
            departmentName = departmentName,
        )
        return state
    }

    /**
     * The list uses the thumbnail rather than the full-size photo. isChecked is kept as is.
     */
    private fun Product.mapToUiProduct(): UiProduct {
        return UiProduct(
            id = id,
            name = name,
            plu = plu,
            photoThumbnail = photoThumbnail,
            stackCount = stackCount,
            stock = stock,
            minDaysToExpire = minDaysToExpire,
            markdownDays = markdownDays,
            unit = unit,
            isChecked = isChecked
        )
    }
}
