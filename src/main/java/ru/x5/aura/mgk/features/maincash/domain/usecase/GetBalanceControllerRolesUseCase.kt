/*
 * Returns the balance-inspection controller roles straight from MainCashRepository, with no
 * filtering, caching or fallback applied.
 */
package ru.x5.aura.mgk.features.maincash.domain.usecase

import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.ControllerRole
import ru.x5.aura.mgk.features.maincash.domain.repository.MainCashRepository

class GetBalanceControllerRolesUseCase(
    private val repository: MainCashRepository,
) {
    suspend operator fun invoke(): List<ControllerRole> =
        repository.getBalanceControllerRoles()
}
