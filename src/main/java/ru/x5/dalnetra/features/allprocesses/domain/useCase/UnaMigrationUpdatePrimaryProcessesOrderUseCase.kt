/*
 * Saves the user's order of favourite processes and returns the refreshed list. It collects an
 * id-to-order map from the given processes and passes it to the repository. The returned processes
 * lose those with no type and are filtered by platform, then split into favourites sorted by order
 * and the rest.
 */
package ru.x5.dalnetra.features.allprocesses.domain.useCase

import ru.x5.dalnetra.features.allprocesses.domain.model.UnaMigrationProcess
import ru.x5.dalnetra.features.allprocesses.domain.model.UnaMigrationProcesses
import ru.x5.dalnetra.features.allprocesses.domain.repository.UnaMigrationProcessesCommonRepository

/**
 * UseCase для сохранения пользовательского порядка отображения избранных процессов.
 * Сохраняет новый порядок и возвращает обновлённый список.
 */
internal class UnaMigrationUpdatePrimaryProcessesOrderUseCase(
    private val repository: UnaMigrationProcessesCommonRepository,
    private val filterProcessesByPlatformUseCase: FilterProcessesByPlatformUseCase
) {
    public suspend operator fun invoke(primaryProcesses: List<UnaMigrationProcess>) : UnaMigrationProcesses {
        val processesOrders = mutableMapOf<Int, Int>()

        primaryProcesses.forEach {
           // Processes with a null order are left out of the map, and a later entry with the same
           // id overwrites an earlier one.
           if (it.primaryOrder != null) processesOrders[it.id] = it.primaryOrder!!
        }

        val processes = repository
            .updateFavoriteOrder(processesOrders)
            // Если тип процесса null, то его не нужно отображать
            .filter { it.type != null }
            .let {
                filterProcessesByPlatformUseCase.invoke(it)
            }

        // sortedBy places any favourite with a null primaryOrder before the ordered ones.
        val primary = processes.filter { it.isPrimary }.sortedBy { it.primaryOrder }
        val secondary = processes.filter { !it.isPrimary }

        return UnaMigrationProcesses(
            primary = primary,
            other = secondary
        )
    }
}
