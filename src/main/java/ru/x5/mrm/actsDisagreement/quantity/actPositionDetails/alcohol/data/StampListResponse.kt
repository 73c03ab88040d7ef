/*
 * Response holding a list of stamps and a nullable box read from the JSON key "box".
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.data.BoxResponse

/**
 * The stamps list has no default, so decoding fails when it is absent.
 */
@Serializable
class StampListResponse(
    val stamps: List<StampResponse>,
    @SerialName("box") val boxResponse: BoxResponse?,

)
