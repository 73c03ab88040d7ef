/*
 * Holds one act's details decoded from JSON by kotlinx.serialization, mapping the "...Name" and
 * "...Quantity" keys to shorter property names.
 */
package ru.x5.mrm.actsDisagreement.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if id, creatorName, receivingDateTime or either
 * pallet quantity is missing or null; the nullable fields accept null.
 */
@Serializable
data class ActDisagreementDetailsResponse(
    val id: Long,
    @SerialName("creatorName") val creator: String,
    val receivingDateTime: String,
    val vehicleNumber: String?,
    val vehicleType: String?,
    val vehicleStatus: String?,
    @SerialName("palletsPlanQuantity") val palletsPlan: Int,
    @SerialName("palletsFactQuantity") val palletsFact: Int,
    val defectDescription: String?,
    val commissionDecision: String?,
    @SerialName("directorName") val director: String?,
    @SerialName("acceptorName") val acceptor: String?,
    @SerialName("securityName") val security: String?,
    @SerialName("driverName") val driver: String?,
)
