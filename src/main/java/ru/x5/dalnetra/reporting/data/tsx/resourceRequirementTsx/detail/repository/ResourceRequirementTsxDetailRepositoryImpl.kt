/*
 * Loads the detail report for the selected store: it reads the store's SAP code, calls the detail
 * API with that code plus paging and business-channel filters, and maps the response into the
 * domain model, returning API and mapping errors as a failed Result.
 */
package ru.x5.dalnetra.reporting.data.tsx.resourceRequirementTsx.detail.repository

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.tsx.resourceRequirementTsx.detail.api.ResourceRequirementTsxDetailApi
import ru.x5.dalnetra.reporting.data.tsx.resourceRequirementTsx.detail.mapper.ResourceRequirementTsxDetailMapper
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.resourceRequirementTsx.detail.model.ResourceRequirementTsxDetail
import ru.x5.dalnetra.reporting.domain.tsx.resourceRequirementTsx.detail.repository.ResourceRequirementTsxDetailRepository

class ResourceRequirementTsxDetailRepositoryImpl(
    private val api: ResourceRequirementTsxDetailApi,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase,
) : ResourceRequirementTsxDetailRepository {
    override suspend fun getResourceRequirementTsxDetail(
        paging: PagingParams,
        businessChannel: List<String>,
    ): Result<ResourceRequirementTsxDetail> {

        // Precondition: the selected org unit must be a Store. The cast runs outside runCatching,
        // so any other unit throws instead of yielding a failed Result. A null SAP code is sent as
        // an empty string.
        val sapCode = (getSelectedOrgUnitUseCase() as OrgUnit.Store).sapCode.orEmpty()

        // mapCatching also turns an exception thrown by the mapper into a failure.
        return runCatching {
            api.getResourceRequirementTsxDetail(sapCode, paging, businessChannel)
        }.mapCatching(ResourceRequirementTsxDetailMapper)
    }
}
