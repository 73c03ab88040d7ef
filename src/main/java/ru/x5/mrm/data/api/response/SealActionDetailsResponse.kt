/*
 * Decodes the detailed record of one seal action from JSON with kotlinx.serialization, mapping
 * snake_case keys to Kotlin properties.
 */
package ru.x5.mrm.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only accompanying_sheet and additional_data accept a JSON null; createdAt stays an unparsed
 * string.
 */
@Serializable
class SealActionDetailsResponse(
    val id: String,
    @SerialName("accompanying_sheet")
    val accompanyingSheetNumber: String?,
    @SerialName("created_at")
    val createdAt: String,
    val seals: List<Seal>,
    val employee: Employee,
    @SerialName("action_type")
    val actionType: String,
    @SerialName("additional_data")
    val additionalData: DetailsAdditionalData?
)
