/*
 * Returns the repository's flow of act disagreement details for an id, which differs in type and
 * repository method from the edit subscription.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.details

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ActDisagreementDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.ActDisagreementDetailsRepository

@Deprecated("")
class SubscribeOnActDisagreementDetailsUseCase(
    private val repository: ActDisagreementDetailsRepository
) {
    /**
     * Callable outside a coroutine, and items are declared non-null.
     */
    operator fun invoke(id: Long): Flow<ActDisagreementDetails> {
        return repository.subscribeOnDetails(id)
    }
}
