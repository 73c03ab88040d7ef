/*
 * Closed set of inputs handled by matching on type, so a when over it can be exhaustive.
 */
package ru.x5.mrm.acceptance.ui.searchPallet.model

import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class SearchPalletUIEvent {
    data object Back : SearchPalletUIEvent()
    data object OpenScan : SearchPalletUIEvent()
    class Init(val arrivalId: Long) : SearchPalletUIEvent()
    /**
     * Holds a list, so one event can deliver several scanned barcodes at once.
     */
    class ScanResult(val barcodes: List<UiBarcode>) : SearchPalletUIEvent()

    /**
     * Names the PLU to remove by its string value.
     */
    class PluDelete(val plu: String) : SearchPalletUIEvent()

    class PalletClick(val id: Long) : SearchPalletUIEvent()

    data object UpdateStatusPallets : SearchPalletUIEvent()

    data object GkAuthSuccess : SearchPalletUIEvent()
}
