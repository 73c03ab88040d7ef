/*
 * Fetches the forecast summary and the paged daily details for a store, and turns each network
 * response into a domain model through the matching mapper object. Both methods find the store
 * code the same way. An explicit sap argument wins; otherwise the currently selected org unit is
 * read and cast to a store, and the cast throws if it is anything else.
 */
package ru.x5.dalnetra.reporting.data.ts5.rtoForecastTS5

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.ts5.rtoForecastTS5.mapper.RtoForecastDetailsMapper
import ru.x5.dalnetra.reporting.data.ts5.rtoForecastTS5.mapper.RtoForecastTS5Mapper
import ru.x5.dalnetra.reporting.domain.ts5.rtoForecastTS5.models.RTOForecastDetailsDomainModel
import ru.x5.dalnetra.reporting.domain.ts5.rtoForecastTS5.models.RtoForecastCommonInfoDomainModel
import ru.x5.dalnetra.reporting.domain.ts5.rtoForecastTS5.repository.RtoForecastTS5Repository
import ru.x5.dalnetra.reporting.domain.utils.PageInfo
import ru.x5.dalnetra.reporting.domain.utils.SortInfo

class RtoForecastTS5RepositoryImpl(
    private val api: RtoForecastTS5Api,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase,
) : RtoForecastTS5Repository {
    override suspend fun getRtoForecast(sap: String?): RtoForecastCommonInfoDomainModel {
        // The use case is called only when sap is null, and a store whose sapCode is null is
        // queried with an empty string.
        return RtoForecastTS5Mapper(
            api.getRtoForecast(
                sapCode = sap
                    ?: (getSelectedOrgUnitUseCase() as OrgUnit.Store).sapCode.orEmpty()
            )
        )

    }

    override suspend fun getDetailInfo(
        pageInfo: PageInfo,
        sortInfo: SortInfo?,
        sap: String?
    ): RTOForecastDetailsDomainModel {
        val sapCode = sap
            ?: (getSelectedOrgUnitUseCase() as OrgUnit.Store).sapCode.orEmpty()

        // Page and sort info are forwarded unchanged, and a null sortInfo stays null in the
        // request.
        val response = api.getRtoForecastDetails(
            sapCode = sapCode,
            pageInfo = pageInfo,
            sortInfo = sortInfo,
        )
        // The mapper object implements a function type, so it is invoked directly with the
        // response.
        return RtoForecastDetailsMapper(
            response,
        )
    }
}
