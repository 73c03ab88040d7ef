/*
 * Target location with its type, an optional amount and the storage places inside.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model

data class ItemStoragesTargetLocation(
    val name: String?,
    val locationType: ItemLocationType,
    val amount: Double?,
    val places: List<ItemStoragePlace>,
)
