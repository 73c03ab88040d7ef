package ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.repository.SelectedOrgUnitRepository

class ObserveSelectedOrgUnitUseCase(
    private val repository: SelectedOrgUnitRepository,
) {
    /**
     * Passes the repository flow through unchanged; collectors must handle null.
     */
    operator fun invoke(): Flow<OrgUnit?> = repository.observe()
}
