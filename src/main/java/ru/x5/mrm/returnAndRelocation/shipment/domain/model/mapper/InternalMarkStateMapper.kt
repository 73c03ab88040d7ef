/*
 * Reduces a data-layer mark state to a two-valued domain state.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain.model.mapper

import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataInternalMarkState
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.InternalMarkState

object InternalMarkStateMapper : (DataInternalMarkState) -> InternalMarkState {
    /**
     * Only VALID maps to VALID; every other data state, including any added later, becomes
     * INVALID.
     */
    override fun invoke(dataInternalMarkState: DataInternalMarkState): InternalMarkState = when (dataInternalMarkState) {
        DataInternalMarkState.VALID -> InternalMarkState.VALID
        else -> InternalMarkState.INVALID
    }
}
