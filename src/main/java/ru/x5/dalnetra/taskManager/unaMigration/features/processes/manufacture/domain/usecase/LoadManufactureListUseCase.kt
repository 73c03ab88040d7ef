/*
 * Invokable use case that asks the repository for the manufacture list on every call and keeps no
 * cache.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.usecase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.model.Manufacture
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.repository.ManufactureRepository

@Deprecated("")
class LoadManufactureListUseCase(
    private val repository: ManufactureRepository,
) {
    suspend operator fun invoke(): List<Manufacture> {
        // An empty list passes through unchanged.
        return repository.loadManufactureList()
    }
}
