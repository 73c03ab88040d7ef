/*
 * Two outcomes for the product list: Result carrying products, or Close carrying none.
 */
package ru.x5.mrm.createTask.ui.product.model

import ru.x5.mrm.createTask.domain.model.Product

sealed class ProductListRouteEvent {
    class Result(val productList: List<Product>) : ProductListRouteEvent()
    object Close : ProductListRouteEvent()
}
