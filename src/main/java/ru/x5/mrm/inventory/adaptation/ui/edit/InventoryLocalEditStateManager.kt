/*
 * Holds the local inventory edit screen's UI state and rebuilds it from domain products. Each
 * update method copies the current state with only the given fields changed, stores the copy back
 * into `state` and returns it, so the view model can post it in the same expression. Product lists
 * are mapped to UiProduct and wrapped in Compose snapshot state lists before they go into the
 * paging state. The class also serves the dialog and message texts the view model shows, read
 * through the resource delegate.
 */
package ru.x5.mrm.inventory.adaptation.ui.edit

import androidx.compose.runtime.toMutableStateList

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.inventory.adaptation.domain.InventoryLocalProduct
import ru.x5.mrm.inventory.adaptation.ui.edit.model.InventoryLocalEditUIState
import ru.x5.mrm.inventory.adaptation.ui.edit.model.UiProduct
import ru.x5.mrm.pagination.base.PagingState
import ru.x5.mrm.pagination.ui.model.PagingUiState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

internal class InventoryLocalEditStateManager(
    resourceDelegate: ResourceDelegate
) : BaseStateManager<InventoryLocalEditUIState>() {

    override var state: InventoryLocalEditUIState = InventoryLocalEditUIState()

    /**
     * Built once at construction by joining two resource strings, unlike the properties below,
     * which are read only on first access.
     */
    val clearListQuestion = "${resourceDelegate.getString(R.string.clear_list)}${resourceDelegate.getString(R.string.sign_question)}"
    val leaveLocalInventoryQuestion by resourceDelegate.lazyString(R.string.question_leave_local_inventory)
    val thisActionCannotBeUndone by resourceDelegate.lazyString(R.string.this_action_cannot_be_undone)
    val actionsWithProductNotSaved by resourceDelegate.lazyString(R.string.actions_with_product_not_saved)
    val yes by resourceDelegate.lazyString(R.string.yes)
    val no by resourceDelegate.lazyString(R.string.no)
    val leave by resourceDelegate.lazyString(R.string.logout)
    val stay by resourceDelegate.lazyString(R.string.stay)
    val needToProcessOneProductAtLeast by resourceDelegate.lazyString(R.string.need_process_one_product_at_least)

    fun update(
        productsPagingData: PagingState<InventoryLocalProduct>,
        scrollToAndHighlightProductPlu: String? = null
    ): InventoryLocalEditUIState {
        // The highlight id is replaced on every call, so calling update without a PLU clears any
        // highlight set earlier.
        state = state.copy(
            highlightProductId = scrollToAndHighlightProductPlu,
            pagingState = mapProductPagingData(productsPagingData)
        )
        return state
    }

    fun updateFilterIsActive(isActive: Boolean): InventoryLocalEditUIState {
        state = state.copy(isFilterActive = isActive)
        return state
    }

    fun updateHighlightProductId(productId: String?): InventoryLocalEditUIState {
        state = state.copy(highlightProductId = productId)
        return state
    }

    /**
     * Обновляет данные продуктов, например, для вносимых изменений
     */
    fun updateProducts(products: List<InventoryLocalProduct>): InventoryLocalEditUIState {
        // Keeps the paging event of the current state and swaps only its items, so the load state
        // stays as the stream last reported it.
        val updatedPagingState = state.pagingState.copy(
            items = products.map(::mapToUiProduct).toMutableStateList()
        )

        state = state.copy(pagingState = updatedPagingState)
        return state
    }

    private fun mapProductPagingData(
        productsPagingData: PagingState<InventoryLocalProduct>
    ): PagingUiState<UiProduct> {
        // The paging event is passed through unchanged; only the items are converted.
        return PagingUiState(
            event = productsPagingData.event,
            items = productsPagingData.items.map(::mapToUiProduct).toMutableStateList()
        )
    }

    /**
     * photoPath takes the thumbnail and is null when the product has no photos; the category is
     * kept only by its name.
     */
    private fun mapToUiProduct(product: InventoryLocalProduct): UiProduct {
        return UiProduct(
            id = product.id,
            plu = product.plu,
            photoPath = product.photos?.thumbnail,
            name = product.name,
            category = product.category.name,
            unit = product.unit,
            stock = product.stock,
            currentStock = product.currentStock,
        )
    }

    /**
     * Shown by the view model when a scanned product comes back from the GK lookup without a PLU.
     */
    val productNotFoundGk by resourceDelegate.lazyString(R.string.product_not_found_gk)
}
