/*
 * Request body for removing or installing seals: the same sheet and seal-number fields as the
 * issue request, plus an additional_data object.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * additionalData is required; only accompanyingSheet is nullable.
 */
@Serializable
@Deprecated("")
class SealActionRemoveInstallRequest(
    @SerialName("accompanying_sheet") val accompanyingSheet: String?,
    @SerialName("seal_numbers") val sealNumbers: List<String>,
    @SerialName("additional_data") val additionalData: AdditionalData
)
