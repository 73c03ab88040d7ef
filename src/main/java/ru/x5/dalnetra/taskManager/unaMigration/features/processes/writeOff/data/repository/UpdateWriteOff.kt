/*
 * Renames a write-off document by wrapping the new name in an update request, sending it to the
 * API for the given document id, and mapping the response into a domain WriteOffDocument.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.repository

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.api.WriteOffApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.mapper.WriteOffDocumentMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffUpdateRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocument

internal suspend fun updateWriteOff(name: String, writeOffApi: WriteOffApi, documentId: Long): WriteOffDocument {
    val body = WriteOffUpdateRequest(name)
    return WriteOffDocumentMapper(writeOffApi.updateWriteOff(documentId, body))
}
