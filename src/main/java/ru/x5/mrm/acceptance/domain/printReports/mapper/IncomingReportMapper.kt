/*
 * Turns a data-layer report record into the domain IncomingReport by copying type, name and
 * affordances field for field.
 */
package ru.x5.mrm.acceptance.domain.printReports.mapper

import ru.x5.mrm.acceptance.data.printReports.repository.model.DataIncomingReport
import ru.x5.mrm.acceptance.domain.printReports.model.IncomingReport

/**
 * Because it implements the function type, the object itself or IncomingReportMapper::invoke can
 * be passed straight to map.
 */
object IncomingReportMapper : (DataIncomingReport) -> IncomingReport {
    override fun invoke(dataIncomingReport: DataIncomingReport) =
        IncomingReport(
            type = dataIncomingReport.type,
            name = dataIncomingReport.name,
            affordances = dataIncomingReport.affordances
        )
}
