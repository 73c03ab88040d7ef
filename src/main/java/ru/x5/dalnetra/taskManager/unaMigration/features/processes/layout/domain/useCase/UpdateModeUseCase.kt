/*
 * Switches the layout mode by passing a numeric mode id straight to the repository, with no check
 * of its range.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.repository.UnaMigrationLayoutRepository

@Deprecated("")
class UpdateModeUseCase(private val repository: UnaMigrationLayoutRepository) {
    suspend operator fun invoke(modeId: Int) {
        repository.updateLayoutMode(modeId)
    }
}
