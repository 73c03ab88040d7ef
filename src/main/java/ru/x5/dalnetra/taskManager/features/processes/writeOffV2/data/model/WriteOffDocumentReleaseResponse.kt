/*
 * Serializable model with a single nullable message; the field has no default value.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model

import kotlinx.serialization.Serializable

@Serializable
data class WriteOffDocumentReleaseResponse(
    val message: String?
)
