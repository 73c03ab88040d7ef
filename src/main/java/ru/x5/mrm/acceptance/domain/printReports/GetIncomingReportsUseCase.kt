/*
 * Fetches the reports for one incoming id from the repository and turns each data record into a
 * domain IncomingReport, keeping the repository's order.
 */
package ru.x5.mrm.acceptance.domain.printReports

import ru.x5.mrm.acceptance.data.printReports.repository.IncomingReportsRepository
import ru.x5.mrm.acceptance.domain.printReports.mapper.IncomingReportMapper
import ru.x5.mrm.acceptance.domain.printReports.model.IncomingReport

class GetIncomingReportsUseCase(private val incomingReportsRepository: IncomingReportsRepository) {
    suspend operator fun invoke(incomingId: Long): List<IncomingReport> {
        // An empty repository result gives an empty list, and nothing is filtered or sorted here.
        return incomingReportsRepository.getIncomingReports(incomingId)
            .map(IncomingReportMapper::invoke)
    }
}
