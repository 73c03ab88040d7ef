/*
 * Holds display-ready data for one storage target location: an optional name and amount text, a
 * location type, and place names.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model

import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.ItemLocationType

data class UiItemStoragesTargetLocation(
    val name: String?,
    val locationType: ItemLocationType,
    val amountText: String?,
    val placeNames: List<String>,
)
