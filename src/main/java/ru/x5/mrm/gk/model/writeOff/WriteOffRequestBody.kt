/*
 * Serializable request body for creating a write-off, carrying a reason code, a name and optional
 * positions.
 */
package ru.x5.mrm.gk.model.writeOff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The positions list is serialized under the key positionsCreationParameters.
 */
@Serializable
class WriteOffRequestBody(
    val reasonCode: String,
    val comment: String? = null,
    val name: String,
    val typeCode: String? = null,
    val origin: String = "MRM",
    @SerialName("positionsCreationParameters")
    val positions: List<WriteOffPositionRequest>? = null,
)
