/*
 * Holds the data for one item storages task card, and every field defaults to null or empty, so it
 * can be built with no arguments.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model

data class ItemStoragesTaskCardData(
    val receiptDocumentNumber: String? = null,
    val palletNumber: String? = null,
    val targetItemStoragePlace: String? = null,
    val items: List<UiItemStoragesItem> = emptyList(),
    val thumbnailCache: Map<String, String> = emptyMap(),
)
