/*
 * Saves a defect for an act and pallet through the defect repository and returns the repository's
 * string result unchanged; the class is deprecated and adds no checks of its own.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.createDefect

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.Defect
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.DefectRepository

@Deprecated("")
class SaveDefectUseCase(
    private val repository: DefectRepository,
) {
    suspend operator fun invoke(
        actId: Long,
        defect: Defect,
        palletNumber: String
    ): String {
        return repository.save(
            actId = actId,
            defect = defect,
            palletNumber = palletNumber
        )
    }
}
