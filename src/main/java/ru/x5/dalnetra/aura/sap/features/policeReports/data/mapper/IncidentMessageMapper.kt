/*
 * Copies a backend message's code, text and item ids into an IncidentMessage unchanged.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data.mapper

import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.MessageDto
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentMessage

internal object IncidentMessageMapper {

    operator fun invoke(dto: MessageDto): IncidentMessage {
        return IncidentMessage(
            code = dto.code,
            text = dto.text,
            itemIds = dto.itemIds,
        )
    }
}
