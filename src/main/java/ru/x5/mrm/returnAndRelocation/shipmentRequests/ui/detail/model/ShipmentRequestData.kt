/*
 * Holds the detail screen's data as Init, Error or Success, where Success keeps positions in a
 * Compose snapshot list so the list can be edited in place and still be observed.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.detail.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiShipmentRequest
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiShipmentRequestPosition

sealed class ShipmentRequestData {
    /**
     * Init is the starting state, used by the default UI state before any load.
     */
    data object Init : ShipmentRequestData()

    /**
     * Ошибка
     */
    data object Error : ShipmentRequestData()

    /**
     * Отображение данных
     *
     * @property shipmentRequest
     * @property positions
     */
    data class Success(
        val shipmentRequest: UiShipmentRequest? = null,
        val positions: SnapshotStateList<UiShipmentRequestPosition> = mutableStateListOf(),
    ) : ShipmentRequestData()
}
