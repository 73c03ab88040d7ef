/*
 * Serializable request body for updating the details of an act of disagreement: vehicle data,
 * pallet counts, defect description, commission decision and the names of the people involved.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Pallet counts, defect description and commission decision must always be given; other fields
 * default to null. SerialName maps several Kotlin names to longer JSON keys, such as creator to
 * creatorName.
 */
@Deprecated("")
@Serializable
data class ActDisagreementDetailsUpdateRequest(
    @SerialName("creatorName") val creator: String? = null,
    val receivingDateTime: String? = null,
    val vehicleNumber: String? = null,
    val vehicleType: String? = null,
    val vehicleStatus: String? = null,
    @SerialName("palletsPlanQuantity") val palletsPlan: Int,
    @SerialName("palletsFactQuantity") val palletsFact: Int,
    val defectDescription: String,
    val commissionDecision: String,
    @SerialName("directorName") val director: String? = null,
    @SerialName("acceptorName") val acceptor: String? = null,
    @SerialName("securityName") val security: String? = null,
    @SerialName("driverName") val driver: String? = null,
)
