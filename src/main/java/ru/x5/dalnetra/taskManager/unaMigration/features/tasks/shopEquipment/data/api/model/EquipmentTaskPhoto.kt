/*
 * Decodes a photo entry whose single url field may be null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class EquipmentTaskPhoto(
	val url: String?,
)
