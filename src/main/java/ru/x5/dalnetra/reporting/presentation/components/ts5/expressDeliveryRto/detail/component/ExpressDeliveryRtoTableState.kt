/*
 * Represents the detail table as exactly one of four states (loading, error, empty, or content
 * carrying the table model), so a `when` over it can be exhaustive.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoListTableModelUi

sealed interface ExpressDeliveryRtoTableState {
    data object Loading : ExpressDeliveryRtoTableState
    data object Error : ExpressDeliveryRtoTableState
    data object Empty : ExpressDeliveryRtoTableState
    data class Content(val data: ExpressDeliveryRtoListTableModelUi) : ExpressDeliveryRtoTableState
}
