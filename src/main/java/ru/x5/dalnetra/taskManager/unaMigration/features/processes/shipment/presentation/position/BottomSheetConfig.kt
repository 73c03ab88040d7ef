/*
 * Lists three kinds of bottom sheet as serializable variants, each holding the payload model for
 * its sheet.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.model.BottlingDateBottomSheetData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.model.EditQuantityBottomSheetData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.model.VeterinaryRiskPositionStackBottomSheetData

@Serializable
sealed interface BottomSheetConfig {
    /**
     * Each variant needs its own annotation, and its data type must also be serializable.
     */
    @Serializable
    data class EditQuantity(
        val data: EditQuantityBottomSheetData
    ) : BottomSheetConfig

    @Serializable
    data class BottlingDate (
        val data: BottlingDateBottomSheetData
    ) : BottomSheetConfig

    @Serializable
    data class VeterinaryRiskStack(
        val data: VeterinaryRiskPositionStackBottomSheetData
    ) : BottomSheetConfig
}
