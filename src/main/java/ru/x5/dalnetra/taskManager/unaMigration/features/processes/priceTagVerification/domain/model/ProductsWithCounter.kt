/*
 * Bundles the invalid and scanned product counts with an optional product list, which is null by
 * default.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.model

class ProductsWithCounter(
    val invalidProductsCount: Int,
    val scannedProductCount: Int,
    val products: List<Product>? = null,
)
