/*
 * Carries a name, an enabled flag and a type, decoded with kotlinx.serialization.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.api.dto

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a missing key decodes without error.
 */
@Serializable
data class ManualTaskAffordanceResponse(
    val name: String? = null,
    val enable: Boolean? = null,
    val type: String? = null
)
