/*
 * Serializable body for creating an act, which sends invoiceId under the JSON key "incomingId" and
 * defaults type and positionsType.
 */
package ru.x5.mrm.actsDisagreement.data.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CreateActRequest(
    @SerialName("incomingId")
    val invoiceId: String,
    val type: String = "QUALITY",
    val positionsType: String? = "FROV",
    val status: String,
)
