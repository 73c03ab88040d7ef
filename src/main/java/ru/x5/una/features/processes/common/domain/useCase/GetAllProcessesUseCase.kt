/*
 * Runs the repository's getAllProcesses on Dispatchers.Default and returns its list unchanged,
 * with no filtering or sorting.
 */
package ru.x5.una.features.processes.common.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.una.features.processes.common.domain.model.Process
import ru.x5.una.features.processes.common.domain.repository.ProcessesCommonRepository

/**
класс для получения списка всех процессов
 */
class GetAllProcessesUseCase(
    private val processesCommonRepository: ProcessesCommonRepository
) {

    /**
     * withContext suspends the caller until the call ends and rethrows its exceptions.
     */
    suspend operator fun invoke(): List<Process> = withContext(Dispatchers.Default) {
        processesCommonRepository.getAllProcesses()
    }
}
