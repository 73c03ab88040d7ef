/*
 * Serializable request body for changing a task item. The status is sent under
 * "status_manual_task" and defaults to null.
 */
package ru.x5.mrm.manualTask.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ChangeItemRequest(
    val id: String?,
    @SerialName("status_manual_task")
    val statusManualTask: Int? = null,
)
