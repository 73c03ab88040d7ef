/*
 * Bundles a storage task's receipt and pallet numbers, optional target place, task affordances and
 * items.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model

data class ItemStoragesDetails(
    val receiptDocumentNumber: String?,
    val palletNumber: String?,
    val targetItemStoragePlace: ItemStoragePlace?,
    val taskAffordances: List<ItemStoragesAffordance>,
    val items: List<ItemStoragesItem>,
)
