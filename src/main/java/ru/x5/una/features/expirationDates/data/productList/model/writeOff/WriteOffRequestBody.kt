/*
 * Serializable request body for a write-off, with reason code, name, optional comment and type
 * code, an origin defaulting to "MRM", and optional positions.
 */
package ru.x5.una.features.expirationDates.data.productList.model.writeOff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The positions list is written under the JSON key "positionsCreationParameters", not under its
 * property name.
 */
@Serializable
internal class WriteOffRequestBody(
    val reasonCode: String,
    val comment: String? = null,
    val name: String,
    val typeCode: String? = null,
    val origin: String = "MRM",
    @SerialName("positionsCreationParameters") val positions: List<WriteOffPositionRequest>? = null,
)
