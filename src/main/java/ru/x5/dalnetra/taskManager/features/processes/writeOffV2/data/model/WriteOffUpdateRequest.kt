/*
 * Payload for editing a write-off; name and comment both default to null.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model

import kotlinx.serialization.Serializable

@Serializable
class WriteOffUpdateRequest(
    val name: String? = null,
    val comment: String? = null
)
