/*
 * Asks the defect repository to load data for one product of an act and returns nothing itself;
 * the class is deprecated and adds no logic.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.createDefect

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.DefectRepository

@Deprecated("")
class LoadCreateDefectUseCase(
    private val repository: DefectRepository
) {
    suspend operator fun invoke(
        actId: Long,
        productId: Long
    ) {
        repository.load(
            actId = actId,
            productId = productId
        )
    }
}
