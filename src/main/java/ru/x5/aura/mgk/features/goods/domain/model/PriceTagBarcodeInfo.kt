/*
 * Serializable price value that implements AbsPriceTagBarcodeInfo by supplying its price.
 */
package ru.x5.aura.mgk.features.goods.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class PriceTagBarcodeInfo(
    override val price: Double
) : AbsPriceTagBarcodeInfo
