/*
 * Builds the shipment request list screen state: update either maps domain requests to UI models
 * or records a loading error, stores the result in state and returns it.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.list

import androidx.compose.runtime.toMutableStateList

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.request.ShipmentRequest
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.list.model.ShipmentRequestListData
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.list.model.ShipmentRequestListUIState
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.mapper.UiShipmentRequestMapper

internal class ShipmentRequestListStateManager(
    resourceDelegate: ResourceDelegate
) : BaseStateManager<ShipmentRequestListUIState>() {
    /**
     * Starts from the default state and is reassigned as a whole copy on each update.
     */
    override var state: ShipmentRequestListUIState = ShipmentRequestListUIState.DEFAULT_STATE

    val applicationRelease by resourceDelegate.lazyString(R.string.application_released)

    fun update(
        shipmentRequests: List<ShipmentRequest>,
        isLoadingError: Boolean = false
    ): ShipmentRequestListUIState {
        // copy keeps every other field; when isLoadingError is true the passed list is ignored,
        // while an empty list without an error gives Success with no items.
        state = state.copy(
            shipmentRequestListData =
            if (isLoadingError) ShipmentRequestListData.Error
            else ShipmentRequestListData.Success(
                shipmentRequests.map { UiShipmentRequestMapper(it) }.toMutableStateList()
            )
        )
        // Returns the object just assigned, so callers get the same value now held in state.
        return state
    }
}
