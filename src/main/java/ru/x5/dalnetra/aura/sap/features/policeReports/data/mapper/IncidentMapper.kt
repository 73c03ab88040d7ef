/*
 * Converts incidents in both directions, turning the status code into ReportStatus and the
 * timestamps into date-times through one shared day-month-year hour-minute-second format. Because
 * both directions use the same format, a timestamp read in and written back keeps that layout.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data.mapper

import kotlinx.datetime.format
import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.IncidentDto
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.Incident
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

internal object IncidentMapper {

    operator fun invoke(dto: IncidentDto): Incident {
        return Incident(
            id = dto.incidentId,
            number = dto.incidentNumber.orEmpty(),
            status = IncidentStatusMapper(dto.statusCode),
            amount = dto.amount,
            ticketPolice = dto.ticketPolice,
            incidentDateTime = dto.incidentTimestamp?.let {
                // The incident timestamp may be absent and stays null, while the creation
                // timestamp is always parsed.
                LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(it)
            },
            creationDateTime = LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(dto.creationTimestamp),
            isArchived = dto.isArchived,
            reasonSap = dto.reasonSap,
        )
    }

    /**
     * A null incident number has already become an empty string on the way in, so it is written
     * back as "" rather than null.
     */
    operator fun invoke(model: Incident): IncidentDto {
        return IncidentDto(
            incidentId = model.id,
            incidentNumber = model.number,
            statusCode = IncidentStatusMapper(model.status),
            amount= model.amount,
            ticketPolice = model.ticketPolice,
            incidentTimestamp = model.incidentDateTime?.format(LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss),
            creationTimestamp = model.creationDateTime.format(LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss),
            isArchived = model.isArchived,
            reasonSap = model.reasonSap,
        )
    }
}
