/*
 * Serializable release response carrying only a nullable message string.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model

import kotlinx.serialization.Serializable

@Serializable
data class WriteOffDocumentReleaseResponse(
    val message: String?
)
