/*
 * Holds an active task count decoded from a JSON tasksCount field, which must be present.
 */
package ru.x5.una.features.tasks.common.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class GkActiveTaskCountResponse(
    val tasksCount: Int,
)
