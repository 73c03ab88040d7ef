/*
 * Destinations and messages that the equipment list view model asks the screen to open or show.
 */
package ru.x5.mrm.shopEquipment.list.ui.model

import ru.x5.mrm.core.data.Filter

sealed class EquipmentListRouteEvent {
    class OpenFilter(val filter: Filter? = null) : EquipmentListRouteEvent()

    class ShowNoScanPassport(val message: String) : EquipmentListRouteEvent()
    class ShowUnknownEquipmentId(val message: String) : EquipmentListRouteEvent()

    class OpenEquipmentDetail(val equipmentId: String) : EquipmentListRouteEvent()
}
