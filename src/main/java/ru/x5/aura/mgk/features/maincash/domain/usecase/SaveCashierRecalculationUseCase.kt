/*
 * Saves denomination counts for a recalculation through MainCashRepository and returns the
 * CashierRecalculation it gives back.
 */
package ru.x5.aura.mgk.features.maincash.domain.usecase

import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.DenominationCount
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecontrol.CashierRecalculation
import ru.x5.aura.mgk.features.maincash.domain.repository.MainCashRepository

class SaveCashierRecalculationUseCase(
    private val repository: MainCashRepository,
) {
    /**
     * The list is forwarded as given, and an empty list is not rejected here.
     */
    suspend operator fun invoke(
        recalculationId: String,
        denominationCounts: List<DenominationCount>,
    ): CashierRecalculation = repository.saveCashierRecalculation(recalculationId, denominationCounts)
}
