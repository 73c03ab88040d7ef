/*
 * Describes one stamp as decoded by kotlinx.serialization: its number, check status and article,
 * plus an optional box read from the "box" key.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.data.BoxResponse

@Serializable
class StampResponse(
    val number: String,
    val checkStatus: String,
    val article: String,
    @SerialName("box")
    val boxResponse: BoxResponse?,
)
