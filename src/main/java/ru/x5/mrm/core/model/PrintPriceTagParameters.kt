/*
 * Carries the list of product price tags to print, with an optional task id.
 */
package ru.x5.mrm.core.model

data class PrintPriceTagParameters(
    val productPriceTags: List<ProductPriceTag>,
    val taskId: Long? = null,
)
