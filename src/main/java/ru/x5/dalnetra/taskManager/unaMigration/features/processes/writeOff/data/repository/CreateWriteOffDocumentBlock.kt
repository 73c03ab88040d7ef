/*
 * Builds a write-off creation request from a domain WriteOffDocument, sends it through writeOffApi
 * and maps the response back into a domain document. A missing reason code, name, product article
 * or defect is sent as an empty string, and a missing counted quantity is sent as 0.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.repository

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.mapper.WriteOffDocumentMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffPositionRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffRequestBody
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocument

internal suspend fun WriteOffRepositoryImpl.createWriteOffDocumentBlock(
    writeOffDocument: WriteOffDocument
): WriteOffDocument {
    // A document with null positions sends null rather than an empty list; origin is fixed, and
    // datamatrix and shelfLifeDate are always empty for every position.
    val request = WriteOffRequestBody(
        reasonCode = writeOffDocument.reason?.code.orEmpty(),
        comment = writeOffDocument.comment,
        name = writeOffDocument.name.orEmpty(),
        typeCode = writeOffDocument.writeOffDocumentType?.type?.code,
        origin = "MRM",
        positions = writeOffDocument.positions?.map { position ->
            WriteOffPositionRequest(
                article = position.product.plu.orEmpty(),
                quantity = position.countedQuantity ?: 0f,
                defect = position.defectName.orEmpty(),
                datamatrix = "",
                shelfLifeDate = ""
            )
        })
    return WriteOffDocumentMapper(writeOffApi.createWriteOffDocument(request))
}
