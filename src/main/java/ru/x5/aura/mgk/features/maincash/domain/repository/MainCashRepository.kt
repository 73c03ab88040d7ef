/*
 * Suspending contract for cashier recalculations and balance inspections. A recalculation is
 * created from an employee id, an optional operation type and a controller role. It is later read
 * or saved by its String id, and both calls return a CashierRecalculation. An inspection is
 * started from a reason and an optional role, then released by its id together with counted
 * denominations. Operation types and the two kinds of controller roles are loaded through their
 * own calls.
 */
package ru.x5.aura.mgk.features.maincash.domain.repository

import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecash.BalanceInspection
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecash.RecalculateReason
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.ControllerRole
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.DenominationCount
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecontrol.CashierRecalculation
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecontrol.RecalculateOperationType

interface MainCashRepository {
    suspend fun getCashierRecalculationOperationTypes(): List<RecalculateOperationType>
    suspend fun getCashierControllerRoles(): List<ControllerRole>
    /**
     * operationType is nullable but controllerRole is required, unlike startInspection, where the
     * role may be null.
     */
    suspend fun createCashierRecalculation(
        employeeId: String,
        operationType: RecalculateOperationType?,
        controllerRole: ControllerRole,
    ): CashierRecalculation

    suspend fun getCashierRecalculation(recalculationId: String): CashierRecalculation
    suspend fun saveCashierRecalculation(
        recalculationId: String,
        denominationCounts: List<DenominationCount>,
    ): CashierRecalculation

    suspend fun startInspection(
        reason: RecalculateReason,
        controllerRole: ControllerRole?,
    ): BalanceInspection

    suspend fun getBalanceControllerRoles(): List<ControllerRole>
    /**
     * Returns Unit, so callers get no updated model and learn of failure only through an
     * exception.
     */
    suspend fun releaseInspection(
        inspectionId: String,
        denominationCounts: List<DenominationCount>,
    )
}
