/*
 * Thin domain entry point that passes an incoming id to IncomingReportsRepository and returns its
 * report list unchanged; the instance is called like a function from a coroutine.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.printReports

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.printReports.IncomingReport
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.IncomingReportsRepository

@Deprecated("")
class GetIncomingReportsUseCase(
    private val incomingReportsRepository: IncomingReportsRepository
) {

    suspend operator fun invoke(incomingId: Long): List<IncomingReport> =
        incomingReportsRepository.getIncomingReports(incomingId)

}
