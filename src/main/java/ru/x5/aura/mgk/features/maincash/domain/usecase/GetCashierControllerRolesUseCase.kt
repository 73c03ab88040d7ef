/*
 * Returns cashier-recalculation controller roles directly from the repository; unlike operation
 * types, a failure here has no fallback list.
 */
package ru.x5.aura.mgk.features.maincash.domain.usecase

import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.ControllerRole
import ru.x5.aura.mgk.features.maincash.domain.repository.MainCashRepository

class GetCashierControllerRolesUseCase(
    private val repository: MainCashRepository,
) {
    suspend operator fun invoke(): List<ControllerRole> = repository.getCashierControllerRoles()
}
