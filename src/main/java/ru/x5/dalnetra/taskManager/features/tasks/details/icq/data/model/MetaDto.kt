/*
 * Serializable class that declares no properties, so its instances hold no field values.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.Serializable

@Serializable
class MetaDto
