/*
 * Looks up the accompanying sheet number linked to a list of seal numbers by searching only their
 * ISSUE actions.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.repository.SealActionRepository

@Deprecated("")
class FindAccompanyingSheetBySealsUseCase(
    private val repository: SealActionRepository
) {

    suspend operator fun invoke(sealNumbers: List<String>): String? {
        // Only the first matching action is used. If nothing matches, or that action's sheet
        // number is null, the result is null.
        return repository.findSealActions(
            sealNumbers,
            listOf(SealActionType.ISSUE.value)
        )
            .firstOrNull()
            ?.accompanyingSheetNumber
    }
}
