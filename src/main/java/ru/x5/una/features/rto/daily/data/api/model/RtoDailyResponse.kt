/*
 * Daily sales response: snake_case JSON keys map to these properties. Every field is nullable, and
 * updated_at stays an unparsed String.
 */
package ru.x5.una.features.rto.daily.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class RtoDailyResponse(
    @SerialName("sales_today") val salesToday: Int?,
    @SerialName("rto_plan") val plan: Int?,
    @SerialName("plan_implementation") val planImplementation: Int?,
    @SerialName("updated_at") val updatedAt: String?,
)
