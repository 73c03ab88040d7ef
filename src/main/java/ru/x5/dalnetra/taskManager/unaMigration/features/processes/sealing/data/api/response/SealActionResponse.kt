/*
 * Decodes one seal action from JSON via kotlinx.serialization, mapping the snake_case keys
 * action_type, accompanying_sheet and created_at onto properties.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only accompanyingSheetNumber may be null; no property has a default, so decoding needs each key.
 */
@Deprecated("")
@Serializable
class SealActionResponse(
    val id: String,
    @SerialName("action_type")
    val type: String,
    val seals: List<SealResponse>,
    @SerialName("accompanying_sheet")
    val accompanyingSheetNumber: String?,
    @SerialName("created_at")
    val createdAt: String
)
