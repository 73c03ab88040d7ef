/*
 * Implements the resource requirement repository: every call asks the store provider for the
 * current store's SAP code, requests matching data from the API with it, and converts the response
 * with this package's mappers. No state is kept between calls.
 */
package ru.x5.dalnetra.reporting.data.ts5.resourceRequirement.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.ts5.resourceRequirement.api.ResourceRequirementApi
import ru.x5.dalnetra.reporting.data.ts5.resourceRequirement.mapper.ManHoursMapper
import ru.x5.dalnetra.reporting.data.ts5.resourceRequirement.mapper.ResourceCoveringMapper
import ru.x5.dalnetra.reporting.data.ts5.resourceRequirement.mapper.ResourceParameterMapper
import ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.model.ManHours
import ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.model.ResourceCovering
import ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.model.ResourceParameter
import ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.repository.ResourceRequirementRepository

internal class ResourceRequirementRepositoryImpl(
    private val api: ResourceRequirementApi,
    private val storeProvider: CurrentStoreProvider
) : ResourceRequirementRepository {

    /**
     * The code is read again before each request, so a change of current store takes effect on the
     * next call.
     */
    private suspend fun getSapCode(): String = storeProvider.getCurrentSapCode().toString()

    override suspend fun getResourceCovering(): ResourceCovering {
        val sapCode = getSapCode()
        return ResourceCoveringMapper.invoke(api.getResourceCovering(sapCode))
    }

    override suspend fun getManHours(): ManHours {
        val sapCode = getSapCode()
        return ManHoursMapper.invoke(api.getManHours(sapCode))
    }

    override suspend fun getResourceParameters(): List<ResourceParameter> {
        val sapCode = getSapCode()
        // A null data list gives an empty list rather than an exception; otherwise each entry maps
        // one to one, in order.
        return api.getResourceDetail(sapCode).data?.map {
            ResourceParameterMapper.invoke(it)
        } ?: emptyList()
    }
}
