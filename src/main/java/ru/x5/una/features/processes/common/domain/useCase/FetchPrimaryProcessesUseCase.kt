/*
 * Returns only typed primary processes from fetchAll(true), ordered by primaryOrder; both
 * conditions are checked in one filter pass before sorting.
 */
package ru.x5.una.features.processes.common.domain.useCase

import ru.x5.una.features.processes.common.domain.model.Process
import ru.x5.una.features.processes.common.domain.repository.ProcessesCommonRepository

class FetchPrimaryProcessesUseCase(private val repository: ProcessesCommonRepository) {

    suspend operator fun invoke(): List<Process> {
        return repository.fetchAll(true).filter { it.type != null && it.isPrimary }.sortedBy { it.primaryOrder }
    }
}
