/*
 * Converts an API report response into the repository model by copying its fields; as a function
 * object it can be passed as a method reference to map.
 */
package ru.x5.mrm.acceptance.data.printReports.repository.mapper

import ru.x5.mrm.acceptance.data.printReports.api.model.IncomingReportResponse
import ru.x5.mrm.acceptance.data.printReports.repository.model.DataIncomingReport

object DataIncomingReportMapper : (IncomingReportResponse) -> DataIncomingReport {

    /**
     * Arguments are positional, so this order must match the DataIncomingReport constructor.
     */
    override fun invoke(incomingReportResponse: IncomingReportResponse): DataIncomingReport =
        DataIncomingReport(
            incomingReportResponse.type,
            incomingReportResponse.name,
            incomingReportResponse.affordances
        )
}
