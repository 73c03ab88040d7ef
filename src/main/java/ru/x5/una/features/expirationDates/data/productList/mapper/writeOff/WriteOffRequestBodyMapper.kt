/*
 * Builds the request body for sending a write-off document, replacing every missing value with a
 * default instead of failing. A null reason, name, article or defect becomes an empty string, and
 * a null counted quantity becomes 0f. A null positions list becomes an empty list, and typeCode
 * alone stays nullable.
 */
package ru.x5.una.features.expirationDates.data.productList.mapper.writeOff

import ru.x5.una.features.expirationDates.data.productList.model.writeOff.WriteOffPositionRequest
import ru.x5.una.features.expirationDates.data.productList.model.writeOff.WriteOffRequestBody
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffDocument

/**
 * Маппер для перевода модели документа для отправки [WriteOffDocument] в тело запроса [WriteOffRequestBody]
 */
internal object WriteOffRequestBodyMapper : (WriteOffDocument) -> WriteOffRequestBody {
    /**
     * Positions keep the document's order. Each one carries only article, quantity and defect,
     * followed by two positional arguments that are always empty strings.
     */
    override fun invoke(document: WriteOffDocument): WriteOffRequestBody {
        return WriteOffRequestBody(
            reasonCode = document.reason?.code ?: "",
            name = document.name ?: "",
            typeCode = document.writeOffDocumentType?.type?.code,
            positions = document.positions?.map { writeOffPosition ->
                WriteOffPositionRequest(
                    article = writeOffPosition.product.plu ?: "",
                    quantity = writeOffPosition.countedQuantity ?: 0f,
                    defect = writeOffPosition.defectName ?: "",
                    "",
                    "",
                )
            }.orEmpty(),
        )
    }
}
