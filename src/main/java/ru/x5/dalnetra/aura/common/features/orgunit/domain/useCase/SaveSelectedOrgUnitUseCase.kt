package ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.repository.SelectedOrgUnitRepository

class SaveSelectedOrgUnitUseCase(
    private val repository: SelectedOrgUnitRepository,
) {
    /**
     * No level check here; saving a Division, Head or Territory makes the limitation flow fail.
     */
    suspend operator fun invoke(org: OrgUnit) {
        repository.save(org)
    }
}
