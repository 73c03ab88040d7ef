/*
 * Serializable item of the verification log batch; SerialName gives snake_case JSON keys, and only
 * status is non-null.
 */
package ru.x5.mrm.priceTagVerification.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class VerificationItemRequest(
    val plu: String?,
    @SerialName("plu_name") val pluName: String?,
    val status: String,
    @SerialName("sap_id") val sapId: String?,
    val price: Float?,
    @SerialName("wrong_price") val wrongPrice: Float?
)
