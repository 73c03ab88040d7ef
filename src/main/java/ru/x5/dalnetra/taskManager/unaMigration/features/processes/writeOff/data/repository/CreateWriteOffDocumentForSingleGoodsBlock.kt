/*
 * Creates a write-off document for one article from plain values and returns the server's answer
 * mapped to a domain document.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.repository

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.mapper.WriteOffDocumentMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.CreateWriteOffFromGoodsInfoRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocument

internal suspend fun WriteOffRepositoryImpl.createWriteOffDocumentForSingleGoodsBlock(
    reasonCode: String,
    name: String,
    article: String,
    quantity: Float?,
    defect: String?
): WriteOffDocument {
    // The comment is always empty and items always holds exactly one entry; a null quantity stays
    // null, and any other value is widened from Float to Double.
    val request = CreateWriteOffFromGoodsInfoRequest(
        reasonCode = reasonCode,
        name = name,
        comment = "",
        items = listOf(
            CreateWriteOffFromGoodsInfoRequest.Item(
                article = article,
                quantity = quantity?.toDouble(),
                defect = defect
            )
        )
    )
    return WriteOffDocumentMapper(writeOffApi.createWriteOffFromGoodsInfo(request))
}
