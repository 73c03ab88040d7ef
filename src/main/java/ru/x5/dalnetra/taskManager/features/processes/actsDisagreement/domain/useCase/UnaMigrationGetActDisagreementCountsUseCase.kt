/*
 * Counts open acts of disagreement by category. It collects the name of every status that
 * UnaMigrationActDisagreementStatus groups under the OPENED type and passes those names to the
 * repository as a string array. It then copies the quality, quantity and shelf-life counts from
 * the repository's result into the domain counts model.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementCounts
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementStatus
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementTypeStatus
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.UnaMigrationActDisagreementSectionsRepository

/**
 * Extending a suspend function type lets callers invoke an instance like a suspending lambda, and
 * being open allows subclasses to override invoke.
 */
open class UnaMigrationGetActDisagreementCountsUseCase(private val repository: UnaMigrationActDisagreementSectionsRepository) :
    suspend () -> UnaMigrationActDisagreementCounts {

    override suspend operator fun invoke(): UnaMigrationActDisagreementCounts {
        val openedStatusList =
            UnaMigrationActDisagreementStatus
                .getListByType(UnaMigrationActDisagreementTypeStatus.OPENED).map { it.name }
                .toTypedArray()
        val countsDTO = repository.getCounts(openedStatusList)
        return UnaMigrationActDisagreementCounts(
            countsDTO.qualityCount,
            countsDTO.quantityCount,
            countsDTO.shelfLifeCount
        )
    }
}
