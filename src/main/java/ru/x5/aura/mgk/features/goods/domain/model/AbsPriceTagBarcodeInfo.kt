/*
 * Lets price-tag barcode data compare its encoded price with a selling price.
 */
package ru.x5.aura.mgk.features.goods.domain.model

interface AbsPriceTagBarcodeInfo {

    val price: Double

    fun isCorrectPriceFor(sellingPrice: Double): Boolean {
        return price == sellingPrice
    }
}
