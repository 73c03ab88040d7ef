/*
 * Inputs that the scan screen's logic receives: Init carries the chosen Manufacture, NewBarcode
 * carries a barcode that was read, and the data objects mark a click, manual entry or a successful
 * GK authorization.
 */
package ru.x5.mrm.manufacture.ui.scan.model

import ru.x5.mrm.manufacture.domain.Manufacture
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class ManufactureScanUIEvent {
    class Init(val manufacture: Manufacture) : ManufactureScanUIEvent()

    data object Start: ManufactureScanUIEvent()

    class NewBarcode(val barcode: UiBarcode): ManufactureScanUIEvent()

    data object SettingsClick: ManufactureScanUIEvent()
    data object BackClick: ManufactureScanUIEvent()
    data object EnterManually: ManufactureScanUIEvent()
    data object GkAuthSuccess: ManufactureScanUIEvent()
}
