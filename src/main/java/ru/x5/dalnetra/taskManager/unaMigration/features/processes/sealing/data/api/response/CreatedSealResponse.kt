/*
 * Response body with a required status string, a nullable message and a nullable detailed_status
 * string list.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Deprecated("")
@Serializable
class CreatedSealResponse(
    val status: String,
    val message: String?,
    @SerialName("detailed_status")
    val detailedStatus: List<String>?
)
