/*
 * Returns the repository's flow of editable details for one act disagreement id unchanged, and its
 * items are declared non-null.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.details

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ActDisagreementDetailsEdit
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.ActDisagreementDetailsRepository

@Deprecated("")
class SubscribeOnActDisagreementDetailsEditUseCase(
    private val repository: ActDisagreementDetailsRepository
) {
    /**
     * Not a suspend function, so it can be called outside a coroutine.
     */
    operator fun invoke(id: Long): Flow<ActDisagreementDetailsEdit> {
        return repository.subscribeOnDetailsEdit(id)
    }
}
