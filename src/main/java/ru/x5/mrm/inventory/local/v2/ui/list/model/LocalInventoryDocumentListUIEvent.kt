/*
 * Inputs the list screen receives: clicks, an entered name, login success, a finished inventory
 * id, a chosen sorting, a load retry and screen resume. Events that carry data are plain classes,
 * so two instances never compare equal.
 */
package ru.x5.mrm.inventory.local.v2.ui.list.model

import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryListSorting

sealed class LocalInventoryDocumentListUIEvent {
    class NameEntered(val name: String?) : LocalInventoryDocumentListUIEvent()
    data object GkAuthSuccess : LocalInventoryDocumentListUIEvent()
    data object CreateClick : LocalInventoryDocumentListUIEvent()
    class InventoryCardClick(val inventoryId: Long) : LocalInventoryDocumentListUIEvent()
    class InventoryFinished(val inventoryId: Long) : LocalInventoryDocumentListUIEvent()
    data object BackClick : LocalInventoryDocumentListUIEvent()
    data object SortingClick : LocalInventoryDocumentListUIEvent()
    class SortingResult(val sorting: UiLocalInventoryListSorting) : LocalInventoryDocumentListUIEvent()
    data object RetryLoad : LocalInventoryDocumentListUIEvent()
    data object Resume : LocalInventoryDocumentListUIEvent()
}
