/*
 * Price-tag barcode data with a layout flag. A tag is correct only when the price matches and the
 * flag is true, so a null flag fails.
 */
package ru.x5.aura.mgk.features.goods.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ExtendedPriceTagBarcodeInfo(
    override val price: Double,
    val isLayoutCorrect: Boolean?,
) : AbsPriceTagBarcodeInfo {

    fun isCorrectPriceTagFor(sellingPrice: Double): Boolean {
        return isCorrectPriceFor(sellingPrice) && isLayoutCorrect == true
    }
}
