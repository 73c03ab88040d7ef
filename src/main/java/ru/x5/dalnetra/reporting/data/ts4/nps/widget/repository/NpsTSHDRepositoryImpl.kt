/*
 * Loads the NPS widget for the currently selected org unit by passing that unit's sapCode to the
 * API and mapping the response to the domain model. The selected unit is cast to OrgUnit.Store, so
 * any other kind of unit throws ClassCastException here, and a null sapCode is replaced by an
 * empty string rather than passed on.
 */
package ru.x5.dalnetra.reporting.data.ts4.nps.widget.repository

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.ts4.nps.widget.api.NpsTSHDApi
import ru.x5.dalnetra.reporting.data.ts4.nps.widget.mapper.toDomain
import ru.x5.dalnetra.reporting.domain.ts4.nps.widget.model.NpsTSHDModel
import ru.x5.dalnetra.reporting.domain.ts4.nps.widget.repository.NpsTSHDRepository

class NpsTSHDRepositoryImpl(
    private val api: NpsTSHDApi,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase
) : NpsTSHDRepository {
    override suspend fun getWidget(): NpsTSHDModel {
        return api.getWidget(
            (getSelectedOrgUnitUseCase() as OrgUnit.Store).sapCode ?: ""
        ).toDomain()
    }

}
