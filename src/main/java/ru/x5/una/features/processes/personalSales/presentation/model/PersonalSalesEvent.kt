/*
 * Events the personal sales view model receives; object events carry no data, while class events
 * carry a sale id or a scanned barcode.
 */
package ru.x5.una.features.processes.personalsales.presentation.model

import ru.x5.una.base.ui.BaseUiEvent
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed interface PersonalSalesEvent : BaseUiEvent {
    data object ScanClick : PersonalSalesEvent
    data object BackClick : PersonalSalesEvent
    data object RetryClick : PersonalSalesEvent
    /**
     * These are plain classes rather than data classes, so two instances compare by identity, not
     * by value.
     */
    class SaleDeleteClick(val saleId: String) : PersonalSalesEvent
    class BarcodeScan(val barcode: UiBarcode) : PersonalSalesEvent
    data object Init : PersonalSalesEvent
    data object HighlightEnd : PersonalSalesEvent
}
