/*
 * Holds a working copy of the product list and handles the sheet's two events. Init appends the
 * incoming products and publishes rows. Delete removes the matching product, republishes the rows,
 * sends the updated list as a result, and closes the sheet once the list is empty.
 */
package ru.x5.mrm.createTask.ui.product

import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.createTask.domain.model.Product
import ru.x5.mrm.createTask.ui.product.model.ProductListRouteEvent
import ru.x5.mrm.createTask.ui.product.model.ProductListUIEvent
import ru.x5.mrm.createTask.ui.product.model.ProductListUIState

class ProductListViewModel(stateManager: ProductListStateManager) :
    BaseViewModel<ProductListUIEvent, ProductListUIState, ProductListRouteEvent, ProductListStateManager>(
        stateManager = stateManager
    ) {

    private val productList = mutableListOf<Product>()
    private val originalProductList: MutableList<Product> = mutableListOf()

    override fun handleUIEvent(event: ProductListUIEvent) {
        when (event) {
            is ProductListUIEvent.Init -> handleInit(event)
            is ProductListUIEvent.Delete -> handleDelete(event)
        }
    }

    private fun handleDelete(event: ProductListUIEvent.Delete) {
        // Only the first product with a matching plu is removed. If nothing matches, the list is
        // unchanged, but the state and result are still posted.
        productList.firstOrNull { it.plu == event.plu }?.let {
            productList.remove(it)
        }
        postUIState(stateManager.update(productList))
        // The result carries this same mutable list instance.
        postRouteEvent(ProductListRouteEvent.Result(productList))
        // Close comes after Result, so the caller receives the empty list before the sheet is
        // dismissed.
        if (productList.isEmpty()) postRouteEvent(ProductListRouteEvent.Close)
    }

    private fun handleInit(event: ProductListUIEvent.Init) {
        // addAll appends, so a second Init would duplicate the entries in both lists.
        productList.addAll(event.productList)
        originalProductList.addAll(event.productList)

        postUIState(stateManager.update(productList))
    }
}
