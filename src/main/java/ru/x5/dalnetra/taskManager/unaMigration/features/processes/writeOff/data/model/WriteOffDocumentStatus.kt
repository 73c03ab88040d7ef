/*
 * Three write-off document states; kotlinx serialization encodes each by its constant name.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model

import kotlinx.serialization.Serializable

@Serializable
enum class WriteOffDocumentStatus {
    IN_PROGRESS, RELEASED, EXPIRED
}
