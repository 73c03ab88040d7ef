package ru.x5.mrm.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Outcome the server reports for one seal of a created action.
 */
@Serializable
class CreatedSealResponse(
    val status: String,
    val message: String?,
    @SerialName("detailed_status")
    val detailedStatus: List<String>?
)
