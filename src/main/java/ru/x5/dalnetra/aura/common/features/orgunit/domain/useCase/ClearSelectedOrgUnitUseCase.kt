/*
 * Empties the stored org unit selection by delegating straight to the repository's suspending
 * clear call.
 */
package ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase

import ru.x5.dalnetra.aura.common.features.orgunit.domain.repository.SelectedOrgUnitRepository

class ClearSelectedOrgUnitUseCase(
    private val repository: SelectedOrgUnitRepository,
) {
    suspend operator fun invoke() {
        repository.clear()
    }
}
