/*
 * Holds one encashment record decoded by kotlinx.serialization: its denominations, bag number,
 * user, creation and finish times as strings, lock details and status.
 */
package ru.x5.aura.mgk.features.maincash.data.api.model.encashment

import kotlinx.serialization.Serializable

@Serializable
data class EncashmentResponse(
    val id: String,
    val denominationAmounts: List<EncashmentDenominationResponse>?,
    val bagNumber: String?,
    val userName: String,
    val createDateTime: String,
    val finishDateTime: String?,
    val lockTimeOutDateTime: String?,
    val lockDevice: String?,
    val status: String
)
