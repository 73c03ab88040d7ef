/*
 * Describes the response to creating a seal action, listing its created seals.
 */
package ru.x5.mrm.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Snake_case JSON keys map to these properties; accompanyingSheetNumber may be null.
 */
@Serializable
class SealActionCreationResponse (
    val id: String,
    @SerialName("accompanying_sheet")
    val accompanyingSheetNumber: String?,
    @SerialName("created_at")
    val createdAt: String,
    val seals: List<CreatedSealResponse>,
    @SerialName("action_type")
    val actionType: String
)
