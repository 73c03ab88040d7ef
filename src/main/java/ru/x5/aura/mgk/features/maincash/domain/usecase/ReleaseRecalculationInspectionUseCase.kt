/*
 * Submits counted denominations for an inspection id to MainCashRepository; nothing is returned,
 * so success shows only as the absence of an exception.
 */
package ru.x5.aura.mgk.features.maincash.domain.usecase

import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.DenominationCount
import ru.x5.aura.mgk.features.maincash.domain.repository.MainCashRepository

class ReleaseRecalculationInspectionUseCase(
    private val repository: MainCashRepository,
) {
    suspend operator fun invoke(
        inspectionId: String,
        denominationCounts: List<DenominationCount>,
    ) {
        repository.releaseInspection(inspectionId, denominationCounts)
    }
}
