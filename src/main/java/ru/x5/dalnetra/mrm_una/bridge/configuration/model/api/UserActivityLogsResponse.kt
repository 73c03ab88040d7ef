/*
 * Deserializes a JSON payload whose single integer field, inactivity_time, becomes inactivityTime
 * through kotlinx.serialization.
 */
package ru.x5.dalnetra.mrm_una.bridge.configuration.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UserActivityLogsResponse(
    @SerialName("inactivity_time")
    val inactivityTime: Int
)
