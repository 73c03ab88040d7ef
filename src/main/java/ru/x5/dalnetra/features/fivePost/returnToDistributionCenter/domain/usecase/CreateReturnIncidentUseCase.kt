/*
 * Creates an incident for a partner barcode through the return repository, always with the
 * PACKAGE_MISSED_BUT_ON_BALANCE problem type.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.CreateIncidentResult
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.FivePostIncidentProblemType
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.repository.ReturnToDistributionCenterRepository

class CreateReturnIncidentUseCase(private val repository: ReturnToDistributionCenterRepository) {
    /**
     * The problem type is fixed in this call, so callers choose only the barcode, and the
     * repository's CreateIncidentResult is returned unchanged.
     */
    suspend operator fun invoke(partnerBarcode: String): CreateIncidentResult = repository.createIncident(
        partnerBarcode,
        FivePostIncidentProblemType.PACKAGE_MISSED_BUT_ON_BALANCE
    )
}
