/*
 * Decodes the JSON inactivity_time value into an Int property.
 */
package ru.x5.mrm.configuration.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UserActivityLogsResponse(
    @SerialName("inactivity_time")
    val inactivityTime: Int,
)
