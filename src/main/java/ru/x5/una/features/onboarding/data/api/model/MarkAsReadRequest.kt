/*
 * Request body whose ids are serialized as a JSON array under the key "id".
 */
package ru.x5.una.features.onboarding.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class MarkAsReadRequest(
    @SerialName("id")
    val ids: List<Int>
)
