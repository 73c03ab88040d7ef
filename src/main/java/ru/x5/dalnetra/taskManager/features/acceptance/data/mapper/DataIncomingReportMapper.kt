/*
 * Wraps a server incoming report response into the domain IncomingReport, passing type, name and
 * affordances unchanged.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.mapper

import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingReportResponse
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.printReports.IncomingReport

object DataIncomingReportMapper {

    /**
     * The arguments are passed without names, so their order must match the IncomingReport
     * constructor.
     */
    operator fun invoke(incomingReportResponse: IncomingReportResponse): IncomingReport = IncomingReport(
        incomingReportResponse.type,
        incomingReportResponse.name,
        incomingReportResponse.affordances,
    )
}
