/*
 * Closed set of stateless navigation outcomes, so an exhaustive when needs no else branch.
 */
package ru.x5.mrm.inventory.adaptation.ui.confirm.model

sealed class InventoryLocalConfirmRouteEvent {

    object Login : InventoryLocalConfirmRouteEvent()
    object Back : InventoryLocalConfirmRouteEvent()
    object Finish : InventoryLocalConfirmRouteEvent()
}
