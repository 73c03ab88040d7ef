/*
 * Converts a document type response into WriteOffDocumentType. The code is resolved through
 * WriteOffType.of and the display name is copied unchanged.
 */
package ru.x5.una.features.expirationDates.data.productList.mapper.writeOff

import ru.x5.una.features.expirationDates.data.productList.model.writeOff.WriteOffDocumentTypeResponse
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffDocumentType
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffType

internal object WriteOffDocumentTypeMapper : (WriteOffDocumentTypeResponse) -> WriteOffDocumentType {
    override fun invoke(response: WriteOffDocumentTypeResponse) = WriteOffDocumentType(
        type = WriteOffType.of(response.code),
        name = response.name
    )
}
