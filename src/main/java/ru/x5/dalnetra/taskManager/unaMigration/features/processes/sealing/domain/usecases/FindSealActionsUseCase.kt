/*
 * Lists the seal actions recorded under one accompanying sheet number and converts each repository
 * record into the domain SealAction type.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.mapper.DataSealActionToSealActionMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.repository.SealActionRepository

@Deprecated("")
class FindSealActionsUseCase(
    private val sealActionRepository: SealActionRepository
) {

    suspend operator fun invoke(accompanyingSheetNumber: String): List<SealAction> {
        // Order and count follow the repository result one-to-one, so an empty result gives an
        // empty list.
        return sealActionRepository.findSealActions(accompanyingSheetNumber)
            .map { DataSealActionToSealActionMapper(it) }
    }
}
