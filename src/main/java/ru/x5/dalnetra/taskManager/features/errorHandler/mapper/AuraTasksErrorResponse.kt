/*
 * Models a task error body with an optional detail, general error entries, and per-field entry
 * lists keyed by field name.
 */
package ru.x5.dalnetra.taskManager.features.errorHandler.mapper

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuraTasksErrorResponse(
    val detail: String? = null,
    @SerialName("non_field_errors")
    val nonFieldErrors: List<AuraErrorFieldResponse>? = null,
    @SerialName("field_errors")
    val fieldErrors: Map<String, List<AuraErrorFieldResponse>>? = null
)
