/*
 * Asks the return repository whether an incident may be created for a parcel barcode, and returns
 * its CheckCreateIncidentResult as is.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.CheckCreateIncidentResult
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.repository.ReturnToDistributionCenterRepository

/**
 * Makes no decision itself; the barcode goes to the repository untouched and the answer comes
 * straight back.
 */
class CheckCreateIncidentUseCase(private val repository: ReturnToDistributionCenterRepository) {
    suspend operator fun invoke(parcelBarcode: String): CheckCreateIncidentResult =
        repository.checkCreateIncident(parcelBarcode)
}
