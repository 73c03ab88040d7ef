/*
 * Loads the resource-requirement widget for the currently selected org unit: it gets the unit from
 * GetSelectedOrgUnitUseCase, takes its SAP code, passes that to the API and maps the response to
 * the domain model.
 */
package ru.x5.dalnetra.reporting.data.tsx.resourceRequirementTsx.widget.repository

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.tsx.resourceRequirementTsx.widget.api.ResourceRequirementTsxApi
import ru.x5.dalnetra.reporting.data.tsx.resourceRequirementTsx.widget.mapper.toDomain
import ru.x5.dalnetra.reporting.domain.tsx.resourceRequirementTsx.widget.model.ResourceRequirementTsx
import ru.x5.dalnetra.reporting.domain.tsx.resourceRequirementTsx.widget.repository.ResourceRequirementTsxRepository

internal class ResourceRequirementTsxRepositoryImpl(
    private val api: ResourceRequirementTsxApi,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase
) : ResourceRequirementTsxRepository {

    override suspend fun getResourceRequirementTsx(): ResourceRequirementTsx {
        val selectedOrgUnit = getSelectedOrgUnitUseCase()

        // The cast throws ClassCastException when the selected unit is not an OrgUnit.Store; a
        // null sapCode is sent as an empty string instead.
        val sapCode = (selectedOrgUnit as OrgUnit.Store).sapCode ?: ""

        return api.getResourceRequirementTsx(sapCode).toDomain()
    }
}
