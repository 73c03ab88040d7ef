/*
 * Subscribes to the acts whose statuses belong to a given type group. The type is expanded into
 * its member statuses, and their names are passed as strings to the repository's list
 * subscription.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.list

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ActDisagreement
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementStatus
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementTypeStatus
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.ActsDisagreementRepository

@Deprecated("")
class SubscribeOnListByTypesUseCase(
    private val actsDisagreementRepository: ActsDisagreementRepository,
) {

    operator fun invoke(type: UnaMigrationActDisagreementTypeStatus): Flow<List<ActDisagreement>> {
        // The repository receives status names rather than enum values. Renaming a status constant
        // therefore changes which acts match.
        val types =
            UnaMigrationActDisagreementStatus.getListByType(type).map { it.name }
        return actsDisagreementRepository.subscribeOnListByTypes(types)
    }
}
