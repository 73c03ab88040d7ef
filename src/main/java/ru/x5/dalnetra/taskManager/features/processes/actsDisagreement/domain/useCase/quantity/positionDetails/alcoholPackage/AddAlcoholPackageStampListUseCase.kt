/*
 * Deprecated use case that adds a list of stamp numbers to a box of a packaged alcohol position
 * and returns the box details that the repository produces.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.alcoholPackage

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackageBoxDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetailsRepository

@Deprecated("")
class AddAlcoholPackageStampListUseCase(private val repository: AlcoholPackagePositionDetailsRepository) {

    /**
     * Unlike the alcohol list variant, it returns AlcoholPackageBoxDetails rather than a stamp
     * result; boxId may be null and every argument passes to addStampList unchanged.
     */
    suspend operator fun invoke(reclamationId: String,
                                palletId: Long,
                                numbers: List<String>,
                                boxId: Int?,
                                plu: String): AlcoholPackageBoxDetails = repository.addStampList(reclamationId, palletId, numbers, boxId, plu)
}
