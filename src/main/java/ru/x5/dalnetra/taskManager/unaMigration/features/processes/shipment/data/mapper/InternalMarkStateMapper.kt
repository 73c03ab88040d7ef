/*
 * Reduces a data-layer mark state to the two-valued domain InternalMarkState.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model.DataInternalMarkState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.InternalMarkState

@Deprecated("")
internal object InternalMarkStateMapper {
    operator fun invoke(dataInternalMarkState: DataInternalMarkState): InternalMarkState =
        when (dataInternalMarkState) {
            // Only VALID stays valid. The else branch turns every other constant into INVALID,
            // including any constant added later.
            DataInternalMarkState.VALID -> InternalMarkState.VALID
            else -> InternalMarkState.INVALID
        }
}
