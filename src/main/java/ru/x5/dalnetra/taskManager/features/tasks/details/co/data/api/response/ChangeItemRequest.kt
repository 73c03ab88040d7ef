/*
 * Serializable body carrying a nullable id and an optional status, written under the key
 * status_manual_task.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ChangeItemRequest (
    val id: String?,
    @SerialName("status_manual_task")
    val statusManualTask: Int? = null
)
