/*
 * Deprecated single-number counterpart of AddAlcoholPackageStampListUseCase that sends one stamp
 * number for a packaged alcohol position to the repository and returns the box details.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.alcoholPackage

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackageBoxDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetailsRepository

@Deprecated("")
class AddAlcoholPackageStampUseCase(private val repository: AlcoholPackagePositionDetailsRepository) {
    /**
     * Takes the same arguments as the alcohol addStamp call but returns AlcoholPackageBoxDetails;
     * a null boxId is passed on as it is.
     */
    suspend operator fun invoke(reclamationId: String,
                                palletId: Long,
                                number: String,
                                boxId: Int?,
                                plu: String
    ): AlcoholPackageBoxDetails = repository.addStamp(reclamationId, palletId, number, boxId, plu)

}
