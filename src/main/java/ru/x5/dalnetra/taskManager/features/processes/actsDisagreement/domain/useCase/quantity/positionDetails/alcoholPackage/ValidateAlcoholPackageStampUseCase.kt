/*
 * Deprecated use case that asks the package repository to check one stamp number for a packaged
 * alcohol position.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.alcoholPackage

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetailsRepository

@Deprecated("")
class ValidateAlcoholPackageStampUseCase(private val repository: AlcoholPackagePositionDetailsRepository) {
    /**
     * Takes the same arguments as ValidateAlcoholPositionStampUseCase but calls the package
     * repository; it returns Unit, so the caller sees failure only as an exception.
     */
    suspend operator fun invoke(reclamationId: String,
                                palletId: Long,
                                number: String,
                                boxId: Int?,
                                plu: String
    ) {
        repository.validateStamp(reclamationId, palletId, number, boxId, plu)
    }
}
