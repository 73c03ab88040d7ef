/*
 * Copies a generated document's type code, type, content and size from the DTO into the domain
 * model unchanged.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data.mapper

import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.DocumentDto
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentGeneratedDocument

internal object IncidentGeneratedDocumentMapper {

    operator fun invoke(dto: DocumentDto): IncidentGeneratedDocument {
        return IncidentGeneratedDocument(
            typeCode = dto.typeCode,
            type = dto.type,
            document = dto.document,
            size = dto.size,
        )
    }
}
