/*
 * Splits processes that have a type into primary and other lists for a Processes result.
 */
package ru.x5.una.features.processes.common.domain.useCase

import ru.x5.una.features.processes.common.domain.model.Processes
import ru.x5.una.features.processes.common.domain.repository.ProcessesCommonRepository

class FetchAllProcessesUseCase(private val repository: ProcessesCommonRepository) {

    suspend operator fun invoke(): Processes {
        val processes = repository.fetchAll(false).filter { it.type != null }
        // sortedBy is stable, so equal primaryOrder or name values keep the repository's order.
        val primaryProcesses = processes.filter { it.isPrimary }.sortedBy { it.primaryOrder }
        val otherProcesses = processes.filter { !it.isPrimary }.sortedBy { it.name }
        return Processes(primaryProcesses, otherProcesses)
    }
}
