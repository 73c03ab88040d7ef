/*
 * Decodes a seal action summary from JSON, renaming action_type to type.
 */
package ru.x5.mrm.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlike the details response, it has no employee or additional data.
 */
@Serializable
class SealActionResponse(
    val id: String,
    @SerialName("action_type")
    val type: String,
    val seals: List<SealResponse>,
    @SerialName("accompanying_sheet")
    val accompanyingSheetNumber: String?,
    @SerialName("created_at")
    val createdAt: String,
)
