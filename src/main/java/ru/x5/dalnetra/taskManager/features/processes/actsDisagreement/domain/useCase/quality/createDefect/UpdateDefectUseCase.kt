/*
 * Passes an edited defect draft, with its local id and act id, to the repository's update and
 * returns the string it yields; the class is deprecated and has no logic of its own.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.createDefect

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.Defect
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.DefectRepository

@Deprecated("")
class UpdateDefectUseCase(
    private val repository: DefectRepository
) {
    suspend operator fun invoke(
        actId: Long,
        localDefectId: Long,
        draft: Defect
    ): String {
        return repository.update(
            actId = actId,
            localDefectId = localDefectId,
            draft = draft
        )
    }
}
