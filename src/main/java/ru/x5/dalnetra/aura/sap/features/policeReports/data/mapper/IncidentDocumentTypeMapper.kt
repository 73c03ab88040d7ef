/*
 * Copies a backend document type's code and name into the domain IncidentDocumentType without any
 * conversion.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data.mapper

import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.TypeDto
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentDocumentType

internal object IncidentDocumentTypeMapper {

    operator fun invoke(dto: TypeDto): IncidentDocumentType {
        return IncidentDocumentType(
            code = dto.code,
            name = dto.name,
        )
    }
}
