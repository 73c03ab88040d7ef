/*
 * Request body carrying a single action type string under the action_type key.
 */
package ru.x5.mrm.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SealPhotosExtraDataRequest(
    @SerialName("action_type") val actionType: String,
)
