/*
 * Exposes the repository's mode Flow, widened from Flow<LayoutMode> to Flow<LayoutMode?>, so
 * callers handle a nullable value even though the repository's type rules null out.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.LayoutMode
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.repository.UnaMigrationLayoutRepository

@Deprecated("")
class SubscribeOnModeUseCase(private val repository: UnaMigrationLayoutRepository) {
    operator fun invoke(): Flow<LayoutMode?> {
        return repository.subscribeOnMode()
    }
}
