/*
 * Holds one cash box collection record decoded from JSON with kotlinx.serialization, including
 * denomination amounts, bag number, user, timestamps, lock details and status.
 */
package ru.x5.mrm.mainCashBox.collection.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "denominationAmounts" is read into denominationAmountRequests, and timestamps stay
 * as raw strings.
 */
@Serializable
data class CashBoxCollectionResponse(
    val id: String,
    @SerialName("denominationAmounts") val denominationAmountRequests: List<DenominationAmountResponse>?,
    val bagNumber: String?,
    val userName: String,
    val createDateTime: String,
    val createDateTimeStr: String,
    val finishDateTime: String?,
    val lockTimeOutDateTime: String?,
    val lockDevice: String?,
    val status: String,
)
