/*
 * Sends a print request for an incoming's reports straight to IncomingReportsRepository, adding
 * only a default copy count.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.printReports

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.IncomingReportsRepository

@Deprecated("")
class PrintIncomingReportsUseCase(
    private val incomingReportsRepository: IncomingReportsRepository
) {

    /**
     * types and printerName are passed through without checks, so an empty types list reaches the
     * repository as is.
     */
    suspend operator fun invoke(
        incomingId: Long,
        types: List<String>,
        printerName: String,
        numberOfCopies: Int = DEFAULT_NUMBER_COPIES
    ) =
        incomingReportsRepository.printIncomingReports(incomingId, types, printerName, numberOfCopies)
}

/**
 * The repository receives 1 whenever callers omit numberOfCopies.
 */
private const val DEFAULT_NUMBER_COPIES: Int = 1
