/*
 * Deserializes a server response whose single field maps the JSON key inactivity_time to an Int.
 */
package ru.x5.dalnetra.aura.features.configuration.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UserActivityLogsResponse(
    @SerialName("inactivity_time")
    val inactivityTime: Int
)
