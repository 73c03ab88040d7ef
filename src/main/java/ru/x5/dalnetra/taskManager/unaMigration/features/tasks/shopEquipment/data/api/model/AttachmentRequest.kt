/*
 * Serializable pair of a name and a data string for one attachment.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class AttachmentRequest(
    val name: String,
    val data: String
)
