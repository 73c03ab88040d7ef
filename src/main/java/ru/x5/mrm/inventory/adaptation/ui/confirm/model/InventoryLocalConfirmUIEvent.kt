/*
 * Closed set of inputs the confirmation screen handles; only the per-item check carries data.
 */
package ru.x5.mrm.inventory.adaptation.ui.confirm.model

sealed class InventoryLocalConfirmUIEvent {

    object Authorized : InventoryLocalConfirmUIEvent()
    object Init : InventoryLocalConfirmUIEvent()
    object BackClick : InventoryLocalConfirmUIEvent()
    object CheckAll : InventoryLocalConfirmUIEvent()
    object UncheckAll : InventoryLocalConfirmUIEvent()
    /**
     * Identifies one item by id along with its new checked value.
     */
    class CheckEvent(val id: String, val isChecked: Boolean): InventoryLocalConfirmUIEvent()
    object SendToGK : InventoryLocalConfirmUIEvent()
}
