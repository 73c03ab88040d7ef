/*
 * Starts a balance inspection through MainCashRepository and drops the chosen controller role when
 * the reason does not allow changing it.
 */
package ru.x5.aura.mgk.features.maincash.domain.usecase

import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecash.BalanceInspection
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecash.RecalculateReason
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.ControllerRole
import ru.x5.aura.mgk.features.maincash.domain.repository.MainCashRepository

class StartRecalculationInspectionUseCase(
    private val repository: MainCashRepository,
) {
    /**
     * For example, a non-null role with reason.canChangeRole false reaches the repository as null.
     * With canChangeRole true, the role is passed unchanged, even if it is null.
     */
    suspend operator fun invoke(
        reason: RecalculateReason,
        controllerRole: ControllerRole?,
    ): BalanceInspection =
        repository.startInspection(
            reason = reason,
            controllerRole = controllerRole.takeIf { reason.canChangeRole },
        )
}
