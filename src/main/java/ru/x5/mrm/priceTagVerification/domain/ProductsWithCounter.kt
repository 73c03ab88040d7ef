/*
 * Pairs a product list with its ProductCounter as one result.
 */
package ru.x5.mrm.priceTagVerification.domain

import ru.x5.mrm.core.model.ProductCounter

class ProductsWithCounter(
    val counters: ProductCounter,
    val products: List<Product>
)
