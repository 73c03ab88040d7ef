/*
 * Returns the repository's categories Flow as it is; the call does not suspend, and collecting the
 * returned Flow is left to the caller.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.repository.UnaMigrationLayoutRepository

@Deprecated("")
class SubscribeOnCategoriesUseCase(private val repository: UnaMigrationLayoutRepository) {

    operator fun invoke(): Flow<List<Category>> {
        return repository.subscribeOnCategories()
    }

}
