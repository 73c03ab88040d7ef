/*
 * Wraps a single photo URL attached to an equipment task.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model

@Deprecated("")
data class EquipmentTaskAttachment (
    val photoUrl: String,
)
