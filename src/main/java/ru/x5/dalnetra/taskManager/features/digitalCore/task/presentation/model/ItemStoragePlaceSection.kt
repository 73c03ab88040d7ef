/*
 * Holds one place group of storage positions for display.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model

data class ItemStoragePlaceSection(
    val id: String,
    val placeName: String?,
    val positions: List<ItemStoragePosition>
)
