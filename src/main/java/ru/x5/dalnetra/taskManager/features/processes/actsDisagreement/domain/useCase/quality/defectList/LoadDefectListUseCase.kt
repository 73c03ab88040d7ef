/*
 * Suspends while the repository loads photos for the given product id. Nothing is returned to the
 * caller.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.defectList

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.DefectListRepository

@Deprecated("")
class LoadDefectListUseCase(
    private val repository: DefectListRepository
) {
    suspend operator fun invoke(productId: Long) {
        repository.loadProductPhotos(productId)
    }
}
