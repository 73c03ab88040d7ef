/*
 * Holds one decoded response record whose serialized fields map onto Kotlin properties through
 * kotlinx.serialization.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys such as "palletsFactQuantity" decode into shorter names like palletsFact. Nullable
 * properties default to null, so missing keys are tolerated, while absent id, creator,
 * receivingDateTime or either pallet count fails decoding. receivingDateTime stays an unparsed
 * string.
 */
@Deprecated("")
@Serializable
data class ActDisagreementDetailsResponse(
    val id: Long,
    @SerialName("creatorName")
    val creator: String,
    val receivingDateTime: String,
    val vehicleNumber: String? = null,
    val vehicleType: String? = null,
    val vehicleStatus: String? = null,
    @SerialName("palletsPlanQuantity")
    val palletsPlan: Int,
    @SerialName("palletsFactQuantity")
    val palletsFact: Int,
    val defectDescription: String? = null,
    val commissionDecision: String? = null,
    @SerialName("directorName")
    val director: String? = null,
    @SerialName("acceptorName")
    val acceptor: String? = null,
    @SerialName("securityName")
    val security: String? = null,
    @SerialName("driverName")
    val driver: String? = null
)
