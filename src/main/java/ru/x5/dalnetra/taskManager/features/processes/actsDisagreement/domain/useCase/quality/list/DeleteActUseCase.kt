/*
 * Deletes one act by its id through the acts repository and returns whatever actDelete returns.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.list

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.ActsDisagreementRepository

@Deprecated("")
class DeleteActUseCase(
    private val repository: ActsDisagreementRepository
) {

    suspend operator fun invoke(actId: Long) =
        repository.actDelete(actId)
}
