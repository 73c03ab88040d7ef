/*
 * Serializable result of the defect selection screen, wrapping the single chosen defect.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.defectSelector.model

import kotlinx.serialization.Serializable

@Deprecated("")
@Serializable
data class ShipmentDefectSelectorScreenResult(
    val defect: DefectResult
) {

    /**
     * If the description is missing from the serialized data, it decodes as null.
     */
    @Serializable
    data class DefectResult(
        val code: String,
        val description: String? = null
    )
}
