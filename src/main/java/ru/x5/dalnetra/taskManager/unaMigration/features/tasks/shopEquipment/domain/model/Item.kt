/*
 * Pairs an item id with its subtask type, which is kept as a raw integer.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model

@Deprecated("")
data class Item(val id: String, val subTaskType: Int)
