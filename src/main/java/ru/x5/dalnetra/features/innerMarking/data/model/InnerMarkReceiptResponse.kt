/*
 * Describes a receipt header as decoded by kotlinx.serialization; orderNumber and docNumber are
 * its only non-nullable properties.
 */
package ru.x5.dalnetra.features.innerMarking.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys documentNumber and positionQuantity map to docNumber and positionCount.
 */
@Deprecated("")
@Serializable
class InnerMarkReceiptResponse(
    val orderNumber: String,
    @SerialName("documentNumber")
    val docNumber: String,
    val ttn: String?,
    val supplier: String?,
    val deliveryDate: String?,
    @SerialName("positionQuantity")
    val positionCount: Int?,
)
