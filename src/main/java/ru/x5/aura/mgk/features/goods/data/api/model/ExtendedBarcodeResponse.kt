/*
 * Serializable barcode response that satisfies AbsBarcodeResponse and adds a layout flag.
 */
package ru.x5.aura.mgk.features.goods.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExtendedBarcodeResponse(
    override val price: Double?,
    override val expirationDateTime: String?,
    @SerialName("netWeight")
    override val sourceNetWeight: Double?,
    @SerialName("layoutCorrect")
    val isLayoutCorrect: Boolean?
) : AbsBarcodeResponse
