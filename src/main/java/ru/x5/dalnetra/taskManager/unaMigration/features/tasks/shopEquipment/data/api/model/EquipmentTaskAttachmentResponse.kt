/*
 * Holds one attachment that kotlinx.serialization decodes from the JSON keys name, url and mime.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class EquipmentTaskAttachmentResponse(
	val name: String,
	val url: String,
	val mime: String
)
