/*
 * Pairs a place section with the index it had in its source list.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model

private data class IndexedPlaceSection(
    val sourceIndex: Int,
    val section: ItemStoragePlaceSection,
)
