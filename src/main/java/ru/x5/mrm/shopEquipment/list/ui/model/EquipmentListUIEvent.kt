/*
 * Actions the equipment list screen sends to its view model; a null ApplyFilter filter clears
 * filtering, and Scan carries the raw barcode.
 */
package ru.x5.mrm.shopEquipment.list.ui.model

import ru.x5.mrm.core.data.Filter
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class EquipmentListUIEvent {
    data object ShowScreen : EquipmentListUIEvent()
    data object Load : EquipmentListUIEvent()
    data object OpenFilter : EquipmentListUIEvent()

    class ApplyFilter(val filter: Filter?) : EquipmentListUIEvent()
    class Scan(val barCode: UiBarcode) : EquipmentListUIEvent()
    class OpenEquipmentDetail(val equipmentId: String) : EquipmentListUIEvent()
}
