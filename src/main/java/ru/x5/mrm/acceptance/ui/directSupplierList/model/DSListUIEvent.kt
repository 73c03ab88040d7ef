/*
 * Sealed set of inputs the list screen reports. Actions without a payload are data objects, and
 * classes carry a filter, chip id, sort id, search query, order id, barcode or printer name.
 */
package ru.x5.mrm.acceptance.ui.directSupplierList.model

import ru.x5.mrm.acceptance.domain.filter.DSFilter
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class DSListUIEvent {
    data object Init : DSListUIEvent()
    data object Back : DSListUIEvent()

    class FilterApplied(val filter: DSFilter) : DSListUIEvent()

    class DeleteFilterChip(val id: Int) : DSListUIEvent()
    data object FilterClick : DSListUIEvent()

    data object OpenScan : DSListUIEvent()
    data object SortClick : DSListUIEvent()
    class Sorted(val sortId: Int) : DSListUIEvent()
    data object SortDismiss : DSListUIEvent()
    class Search(val searchQuery: String) : DSListUIEvent()

    class OpenOrder(val id: Long) : DSListUIEvent()

    data object GkAuthSuccess : DSListUIEvent()

    /**
     * isHardware tells a hardware scanner read apart from other barcode sources.
     */
    class ScanResult(val barcode: UiBarcode, val isHardware: Boolean) : DSListUIEvent()

    class SendPrinting(val printerName: String) : DSListUIEvent()
}
