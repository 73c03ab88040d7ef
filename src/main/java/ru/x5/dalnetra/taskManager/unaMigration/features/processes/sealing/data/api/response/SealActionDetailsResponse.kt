/*
 * Describes one seal action in full, as decoded from JSON: its seals, the employee, the action
 * type and optional extra data.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both accompanying_sheet and additional_data accept JSON null, while every other key needs a
 * non-null value; created_at is kept as a raw string.
 */
@Deprecated("")
@Serializable
class SealActionDetailsResponse(
    @SerialName("id") val id: String,
    @SerialName("accompanying_sheet") val accompanyingSheetNumber: String?,
    @SerialName("created_at") val createdAt: String,
    @SerialName("seals") val seals: List<Seal>,
    @SerialName("employee") val employee: Employee,
    @SerialName("action_type") val actionType: String,
    @SerialName("additional_data") val additionalData: DetailsAdditionalData?,
)
