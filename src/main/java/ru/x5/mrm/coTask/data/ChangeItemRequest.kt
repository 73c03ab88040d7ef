/*
 * Serializable item-change body whose manual status defaults to null.
 */
package ru.x5.mrm.coTask.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ChangeItemRequest(
    val id: String?,
    @SerialName("status_manual_task") val statusManualTask: Int? = null,
)
