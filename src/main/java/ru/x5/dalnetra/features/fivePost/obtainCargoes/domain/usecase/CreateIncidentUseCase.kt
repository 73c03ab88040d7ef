/*
 * Passes a partner barcode and problem type straight to the repository to create an incident.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase

import ru.x5.dalnetra.features.fivePost.common.model.FivePostIncidentProblemType
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.repository.ObtainCargoesRepository

class CreateIncidentUseCase(private val repository: ObtainCargoesRepository) {
    /**
     * The return type is inferred, and createIncident declares no result, so invoke returns Unit.
     */
    suspend operator fun invoke(
        partnerBarcode: String,
        problemType: FivePostIncidentProblemType,
    ) = repository.createIncident(partnerBarcode, problemType)
}
