/*
 * Serializable pair of a code string and a name string.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model

import kotlinx.serialization.Serializable

@Serializable
data class WriteOffDocumentTypeResponse(
    val code: String,
    val name: String
)
