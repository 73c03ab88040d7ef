/*
 * Forwards a print request for the chosen report types of one incoming id to the repository, with
 * a single copy when no count is given.
 */
package ru.x5.mrm.acceptance.domain.printReports

import ru.x5.mrm.acceptance.data.printReports.repository.IncomingReportsRepository

/**
 * Applies only when callers omit numberOfCopies, since an explicit value is forwarded unchanged.
 */
private const val DEFAULT_NUMBER_COPIES = 1

class PrintIncomingReportsUseCase(private val incomingReportsRepository: IncomingReportsRepository) {
    suspend operator fun invoke(
        incomingId: Long,
        types: List<String>,
        printerName: String,
        numberOfCopies: Int = DEFAULT_NUMBER_COPIES
    ) {
        // The call returns Unit, and any exception from the repository reaches the caller.
        return incomingReportsRepository.printIncomingReports(
            incomingId = incomingId,
            types = types,
            printerName = printerName,
            numberOfCopies = numberOfCopies
        )
    }
}
