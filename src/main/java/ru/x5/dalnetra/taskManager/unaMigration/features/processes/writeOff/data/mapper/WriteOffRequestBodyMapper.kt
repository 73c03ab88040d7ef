/*
 * Builds the request body for submitting a write-off document from the domain document. A null
 * reason or name is sent as an empty string, while a missing document type leaves typeCode null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffPositionRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffRequestBody
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocument

internal object WriteOffRequestBodyMapper {

    /**
     * A null positions list becomes an empty list. Each position sends its product PLU and defect,
     * with a missing counted quantity sent as 0f, so an uncounted position goes out as zero. The
     * datamatrix and shelfLifeDate fields are fixed literals that do not depend on the position.
     */
    operator fun invoke(document: WriteOffDocument): WriteOffRequestBody {
        return WriteOffRequestBody(
            reasonCode = document.reason?.code.orEmpty(),
            comment = document.comment,
            name = document.name.orEmpty(),
            typeCode = document.writeOffDocumentType?.type?.code,
            positions = document.positions?.mapNotNull { position ->
                WriteOffPositionRequest(
                    article = position.product.plu.orEmpty(),
                    quantity = position.countedQuantity ?: 0f,
                    defect = position.defectName.orEmpty(),
                    datamatrix = "",
                    shelfLifeDate = ""
                )
            } ?: emptyList()
        )
    }
}
