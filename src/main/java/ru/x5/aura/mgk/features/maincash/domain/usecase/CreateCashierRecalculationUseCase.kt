/*
 * Forwards a request to open a cashier recalculation to MainCashRepository and returns its result
 * unchanged, with no validation or defaults added.
 */
package ru.x5.aura.mgk.features.maincash.domain.usecase

import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.ControllerRole
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecontrol.CashierRecalculation
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecontrol.RecalculateOperationType
import ru.x5.aura.mgk.features.maincash.domain.repository.MainCashRepository

class CreateCashierRecalculationUseCase(
    private val repository: MainCashRepository,
) {
    /**
     * A null operationType is passed through as is, and any repository exception reaches the
     * caller.
     */
    suspend operator fun invoke(
        employeeId: String,
        operationType: RecalculateOperationType?,
        controllerRole: ControllerRole,
    ): CashierRecalculation = repository.createCashierRecalculation(employeeId, operationType, controllerRole)
}
