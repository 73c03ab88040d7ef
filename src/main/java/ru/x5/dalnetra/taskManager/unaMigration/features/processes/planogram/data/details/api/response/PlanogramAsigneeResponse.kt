/*
 * Decodes a person's first, last and middle name from snake_case JSON keys; each is non-null, so a
 * missing or null key fails decoding.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.details.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PlanogramAsigneeResponse(
    @SerialName("first_name")
    val firstName: String,

    @SerialName("last_name")
    val lastName: String,

    @SerialName("middle_name")
    val middleName: String,
)
