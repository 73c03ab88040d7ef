/*
 * Serializable wrapper for one write-off request number, sent and read under the JSON key
 * "writeoff_request_number".
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UpdatedProductWriteOffNumberDto(
    @SerialName("writeoff_request_number") val writeOffRequestNumber: String,
)
