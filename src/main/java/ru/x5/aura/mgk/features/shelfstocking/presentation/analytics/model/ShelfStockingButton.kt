/*
 * Analytics button identifiers for the shelf stocking screen: each data object overrides name with
 * the fixed string that identifies its event.
 */
package ru.x5.aura.mgk.features.shelfstocking.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class ShelfStockingButton : Button() {
    data object QuantityChanged : ShelfStockingButton() {
        override val name = "QUANTITY_CHANGED"
    }

    data object BarcodeScanned : ShelfStockingButton() {
        override val name = "BARCODE_SCANNED"
    }

    data object Scan : ShelfStockingButton() {
        override val name = "SCAN"
    }
}
