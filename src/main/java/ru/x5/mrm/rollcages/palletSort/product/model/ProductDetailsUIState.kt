/*
 * UI state of the product details screen; product is nullable.
 */
package ru.x5.mrm.rollcages.palletSort.product.model

data class ProductDetailsUIState(
    val product: UiProductDetails?
)
