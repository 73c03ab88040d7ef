/*
 * Serializable request body carrying edited act details: the creator and signatories, vehicle and
 * receiving time, planned and actual pallet counts, and the defect and commission texts.
 */
package ru.x5.mrm.actsDisagreement.data.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ActDisagreementDetailsUpdateRequest(
    @SerialName("creatorName")             val creator: String?,
    val receivingDateTime                   : String?,
    val vehicleNumber                       : String?,
    val vehicleType                         : String?,
    val vehicleStatus                       : String?,

    @SerialName("palletsPlanQuantity")     val palletsPlan: Int,
    @SerialName("palletsFactQuantity")     val palletsFact: Int,

    val defectDescription                   : String,
    val commissionDecision                  : String,

    @SerialName("directorName")          val director: String?,
    @SerialName("acceptorName")          val acceptor: String?,
    @SerialName("securityName")              val security: String?,
    @SerialName("driverName")         val driver: String?,
)
