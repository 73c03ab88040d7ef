/*
 * Serializable set of three document states, encoded by their constant names.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model

import kotlinx.serialization.Serializable

@Serializable
enum class WriteOffDocumentStatus {
    IN_PROGRESS, RELEASED, EXPIRED
}
