/*
 * Wraps an item id and the id of its new state in a ChangeItemDomain, then sends it to the
 * repository under the given task. A null state becomes a null state id, not an error.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model.COTaskItemState
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model.ChangeItemDomain
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.repository.COTaskRepository

class ChangeItemUseCase(
    private val repository: COTaskRepository
) {
    suspend operator fun invoke(
        taskId: String,
        itemId: String,
        coTaskItemState: COTaskItemState?
    ) {
        val changeItemDomain = ChangeItemDomain(itemId, coTaskItemState?.id)
        repository.changeItem(taskId, changeItemDomain)
    }
}
