/*
 * Wraps a single state string in a kotlinx-serializable data class.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api.request

import kotlinx.serialization.Serializable

@Serializable
internal data class DigitalCoreTaskStateRequest(
    val state: String,
)
