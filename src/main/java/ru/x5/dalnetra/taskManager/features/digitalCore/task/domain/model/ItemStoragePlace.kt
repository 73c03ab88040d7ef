/*
 * Describes one storage spot by place name, zone, section and a numeric shelf.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model

data class ItemStoragePlace(
    val placeName: String,
    val zone: String,
    val section: String,
    val shelf: Int,
)
