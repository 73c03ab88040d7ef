/*
 * Serializable request body that sends one scanned tobacco stamp under the JSON key "value".
 */
package ru.x5.aura.mgk.features.incomings.data.api.model.reclamation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReclamationTobaccoCisRequest(
    @SerialName("value")
    val stamp: String
)
