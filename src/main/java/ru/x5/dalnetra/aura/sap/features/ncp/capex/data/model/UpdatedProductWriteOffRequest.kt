/*
 * Serializable request holding one write-off request number under "writeoff_request_number", the
 * same JSON shape as UpdatedProductWriteOffNumberDto.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UpdatedProductWriteOffRequest(
    @SerialName("writeoff_request_number") val writeOffRequestNumber: String,
)
