/*
 * Serializable pair of required, non-null code and name strings for a document type.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model

import kotlinx.serialization.Serializable

@Serializable
data class WriteOffDocumentTypeResponse(
    val code: String,
    val name: String
)
