/*
 * Converts a domain UpdateIncidentRequest into UpdateIncidentRequestDto through a single invoke
 * operator, so the object is called like a function.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data.mapper

import kotlinx.datetime.format
import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.UpdateIncidentRequestDto
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.UpdateIncidentRequest
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

/** Маппер  */
internal object UpdateIncidentRequestMapper {
    /** Маппит request  */
    operator fun invoke(request: UpdateIncidentRequest): UpdateIncidentRequestDto {
        // ticketPolice is copied unchanged, while incidentDateTime becomes text in the
        // dd_MM_yyyy_hh_mm_ss format; a null date stays null instead of failing.
        return UpdateIncidentRequestDto(
            ticketPolice = request.ticketPolice,
            incidentDateTime = request.incidentDateTime?.format(
                LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss
            )
        )
    }
}
