/*
 * Describes a write-off to create as a kotlinx-serializable payload, where comment, type code and
 * positions may be left null.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The positions list is read and written under the JSON key positionsCreationParameters.
 */
@Serializable
class WriteOffRequestBody(
    val reasonCode: String,
    val comment: String? = null,
    val name: String,
    val typeCode: String? = null,
    val origin: String,
    @SerialName("positionsCreationParameters") val positions: List<WriteOffPositionRequest>? = null
)
