/*
 * Reports a problem for a bag by handing the partner barcode and problem type to the repository;
 * it returns nothing.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase

import ru.x5.dalnetra.features.fivePost.common.model.FivePostIncidentProblemType
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.repository.ObtainBagsRepository

class CreateIncidentUseCase(
    private val repository: ObtainBagsRepository
) {
    suspend operator fun invoke(partnerBarcode: String, problemType: FivePostIncidentProblemType) {
        repository.createIncident(partnerBarcode, problemType)
    }
}
