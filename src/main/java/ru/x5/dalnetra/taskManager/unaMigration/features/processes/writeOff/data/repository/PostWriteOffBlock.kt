/*
 * Maps a domain write-off document to a request body, posts it through writeOffApi and maps the
 * response back to a domain document.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.repository

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.mapper.WriteOffDocumentMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.mapper.WriteOffRequestBodyMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocument

// регистрация документа(заказа) списания
internal suspend fun WriteOffRepositoryImpl.postWriteOffBlock(body: WriteOffDocument): WriteOffDocument {
    val request = WriteOffRequestBodyMapper(body)
    return WriteOffDocumentMapper(writeOffApi.postWriteOff(request))
}
