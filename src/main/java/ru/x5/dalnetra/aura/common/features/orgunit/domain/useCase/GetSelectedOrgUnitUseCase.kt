/*
 * Returns a one-off snapshot of the selected org unit from the repository, or null, unlike the
 * flow-based observe use case.
 */
package ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.repository.SelectedOrgUnitRepository

class GetSelectedOrgUnitUseCase(
    private val repository: SelectedOrgUnitRepository,
) {
    suspend operator fun invoke(): OrgUnit? = repository.get()
}
