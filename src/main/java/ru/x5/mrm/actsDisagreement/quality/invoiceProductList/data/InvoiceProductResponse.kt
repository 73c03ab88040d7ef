/*
 * One product row of the pallet positions response, with its pallet's id and number. SerialName
 * maps the JSON keys itemName, unitOfMeasureCode and targetQuantity to name, unit and quantity.
 */
package ru.x5.mrm.actsDisagreement.quality.invoiceProductList.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class InvoiceProductResponse(
    val id: String,
    val article: String,

    @SerialName("itemName")
    val name: String,

    @SerialName("unitOfMeasureCode")
    val unit: String,

    @SerialName("targetQuantity")
    val quantity: Float,

    val expirationDateTime: String?,
    val productionDateTime: String?,
    val palletId: Long,
    val palletNumber: String,
)
