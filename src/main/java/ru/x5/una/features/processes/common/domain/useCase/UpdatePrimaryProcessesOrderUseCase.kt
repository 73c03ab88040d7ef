/*
 * Sends the primary orders of the given processes to the repository, keeps the returned processes
 * that have a type, and splits them into primary ones sorted by order and the rest sorted by name.
 */
package ru.x5.una.features.processes.common.domain.useCase

import ru.x5.una.features.processes.common.domain.model.Process
import ru.x5.una.features.processes.common.domain.model.Processes
import ru.x5.una.features.processes.common.domain.repository.ProcessesCommonRepository

/**
 * Сценарий обновления приоритетного порядка у избранных процессов
 */
internal class UpdatePrimaryProcessesOrderUseCase(
    private val repository: ProcessesCommonRepository
) {

    /**
     * Метод запуска сценария обновления приоритетного порядка у избранных процессов
     */
    suspend operator fun invoke(primaryProcesses: List<Process>): Processes {
        // Processes without a primaryOrder are left out; if an id repeats, its last order wins.
        val processesOrders = buildMap {
            primaryProcesses.forEach { process ->
                process.primaryOrder?.let { order -> put(process.id, order) }
            }
        }

        val processes = repository.updateFavoriteOrder(processesOrders)
            .filter { it.type != null }

        // sortedBy puts processes with a null order or name first.
        return Processes(
            primary = processes.filter { it.isPrimary }.sortedBy { it.primaryOrder },
            other = processes.filter { !it.isPrimary }.sortedBy { it.name }
        )
    }
}
