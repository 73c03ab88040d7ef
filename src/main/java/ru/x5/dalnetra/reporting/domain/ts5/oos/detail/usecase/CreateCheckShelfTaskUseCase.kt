/*
 * Passes the given PLU items straight to the repository to create a shelf check task and returns
 * its Result as is.
 */
package ru.x5.dalnetra.reporting.domain.ts5.oos.detail.usecase

import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model.PluItemForTask
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.repository.OosDetailRepository

/**
 * UseCase для создания задачи проверки полки
 */
class CreateCheckShelfTaskUseCase(
    private val repository: OosDetailRepository
) {
    suspend operator fun invoke(
        pluItems: List<PluItemForTask>
    ): Result<Unit> {
        // Nothing is validated or filtered here, so an empty list reaches the repository
        // unchanged.
        return repository.createCheckShelfTask(pluItems)
    }
}
