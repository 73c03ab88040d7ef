/*
 * Builds the UiReport display model from a domain Incident by copying id, number, status and
 * amount unchanged and turning both timestamps into display strings.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.report.mapper

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format.DateTimeFormat
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.Incident
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.report.UiReport
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

internal object UiReportMapper {

    /**
     * createdAt always uses the fixed dd_MM_yyyy pattern on the date part only. incidentDate uses
     * the caller's format, which by default prints just that date pattern too, and stays null when
     * the incident has no incidentDateTime.
     */
    operator fun invoke(
        incident: Incident,
        incidentDateFormat: DateTimeFormat<LocalDateTime> = LocalDateTime.Format {
            date(LocalDateTimeFormat.dd_MM_yyyy)
        }
    ): UiReport = UiReport(
        id = incident.id,
        number = incident.number,
        status = incident.status,
        amount = incident.amount,
        createdAt = LocalDateTimeFormat.dd_MM_yyyy.format(incident.creationDateTime.date),
        incidentDate = incident.incidentDateTime?.let { incidentDateFormat.format(it) }
    )
}
