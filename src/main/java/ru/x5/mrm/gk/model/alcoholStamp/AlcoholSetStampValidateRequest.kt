/*
 * Request body pairing a stamp, serialized as "value", with a nullable box id.
 */
package ru.x5.mrm.gk.model.alcoholStamp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AlcoholSetStampValidateRequest(
    @SerialName("value")
    val stamp: String,
    val boxId: Long?
)
