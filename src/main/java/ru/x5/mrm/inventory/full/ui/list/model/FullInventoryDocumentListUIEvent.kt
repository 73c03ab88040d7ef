/*
 * User actions sent to the full inventory document list: screen start, a successful GK login,
 * back, and a tap on an inventory card by id.
 */
package ru.x5.mrm.inventory.full.ui.list.model

sealed class FullInventoryDocumentListUIEvent {
    data object Init : FullInventoryDocumentListUIEvent()
    
    data object GkAuthSuccess : FullInventoryDocumentListUIEvent()
    
    data object Back : FullInventoryDocumentListUIEvent()
    
    class InventoryCardClicked(
        val inventoryId: Long
    ) : FullInventoryDocumentListUIEvent()
}
