/*
 * Display item for one position in the filter list, identified by id.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.filterBottomSheet.model

data class UiBakeryPositionFilterItem(
    val id: String,
    val name: String,
    val plu: String
)
