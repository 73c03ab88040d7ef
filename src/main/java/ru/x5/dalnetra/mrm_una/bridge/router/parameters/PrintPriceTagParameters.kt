/*
 * Lists the product price tags to print, with an optional task id.
 */
package ru.x5.dalnetra.mrm_una.bridge.router.parameters

class PrintPriceTagParameters(
    val productPriceTags: List<ProductPriceTag>,
    val taskId: Long? = null,
)
