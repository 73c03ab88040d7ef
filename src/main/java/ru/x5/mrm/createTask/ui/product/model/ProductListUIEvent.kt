/*
 * Inputs to the product list: Init supplies a product list, and Delete carries only a plu string.
 */
package ru.x5.mrm.createTask.ui.product.model

import ru.x5.mrm.createTask.domain.model.Product

sealed class ProductListUIEvent {
    class Init(val productList: List<Product>) : ProductListUIEvent()
    class Delete(val plu: String) : ProductListUIEvent()
}
