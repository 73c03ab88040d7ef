/*
 * Runs getAvailableProcesses on Dispatchers.Default and passes the list through without the
 * filtering and sorting the Fetch use cases apply.
 */
package ru.x5.una.features.processes.common.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.una.features.processes.common.domain.model.Process
import ru.x5.una.features.processes.common.domain.repository.ProcessesCommonRepository

/**
класс для получения списка всех доступных процессов
 */
class GetAvailableProcessesUseCase(
    private val processesCommonRepository: ProcessesCommonRepository
) {

    /**
     * The caller resumes on its own dispatcher afterwards.
     */
    suspend operator fun invoke(): List<Process> = withContext(Dispatchers.Default) {
        processesCommonRepository.getAvailableProcesses()
    }
}
