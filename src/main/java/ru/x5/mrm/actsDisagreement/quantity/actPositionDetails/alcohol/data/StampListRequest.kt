/*
 * Request body listing stamp numbers under the JSON key "stampNumbers", plus an article and an
 * optional box id.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StampListRequest(
    @SerialName("stampNumbers") val numbers: List<String>?,
    val boxId: Int? = null,
    val article: String?
)
