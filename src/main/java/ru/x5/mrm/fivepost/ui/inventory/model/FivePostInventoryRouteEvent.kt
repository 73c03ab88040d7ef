/*
 * Defines the navigation events that the inventory screen can emit: scan, back, or a status check
 * for a barcode.
 */
package ru.x5.mrm.fivepost.ui.inventory.model

import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class FivePostInventoryRouteEvent {
    data object Scan : FivePostInventoryRouteEvent()
    data object Back : FivePostInventoryRouteEvent()
    data class CheckStatus(val barcode: UiBarcode) : FivePostInventoryRouteEvent()
}
