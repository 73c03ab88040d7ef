/*
 * Fetches one cashier recalculation by id through MainCashRepository; the id is passed unchecked
 * and errors propagate to the caller.
 */
package ru.x5.aura.mgk.features.maincash.domain.usecase

import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecontrol.CashierRecalculation
import ru.x5.aura.mgk.features.maincash.domain.repository.MainCashRepository

class GetCashierRecalculationUseCase(
    private val repository: MainCashRepository,
) {
    suspend operator fun invoke(recalculationId: String): CashierRecalculation =
        repository.getCashierRecalculation(recalculationId)
}
