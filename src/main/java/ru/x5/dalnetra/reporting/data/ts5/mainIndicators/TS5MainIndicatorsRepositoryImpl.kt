/*
 * Fetches the main-indicators widget summary and the detail list for the currently selected store,
 * and converts each API response into a domain model through its mapper object. Both methods
 * follow the same order: read the selected org unit, treat it as a store, send its SAP code to the
 * API, then map the result.
 */
package ru.x5.dalnetra.reporting.data.ts5.mainIndicators

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.ts5.mainIndicators.mapper.MainIndicatorDetailMapper
import ru.x5.dalnetra.reporting.data.ts5.mainIndicators.mapper.TS5MainIndicatorsMapper
import ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.models.MainIndicatorsDetailDomainModel
import ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.models.MainIndicatorsDomainModel
import ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.repository.TS5MainIndicatorsRepository
import ru.x5.dalnetra.reporting.domain.utils.PageInfo
import ru.x5.dalnetra.reporting.domain.utils.SortInfo

internal class TS5MainIndicatorsRepositoryImpl(
    private val api: TS5MainIndicatorsApi,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase
) : TS5MainIndicatorsRepository {


    override suspend fun getWidgetInfo(): MainIndicatorsDomainModel {
        // The cast throws ClassCastException when the selected org unit is not an OrgUnit.Store,
        // so callers must only reach this with a store selected; a null sapCode is sent as an
        // empty string.
        val selectedORg =  getSelectedOrgUnitUseCase() as OrgUnit.Store
        return TS5MainIndicatorsMapper(api.getMainIndicatorsWidgetInfo(selectedORg.sapCode ?: ""))
    }

    /**
     * Paging and sorting go to the API unchanged, nulls included.
     */
    override suspend fun getDetailInfo(paging: PageInfo?, sorting: SortInfo?):MainIndicatorsDetailDomainModel{
        val selectedORg =  getSelectedOrgUnitUseCase() as OrgUnit.Store
        return MainIndicatorDetailMapper(api.getMainIndicatorsDetailInfo(selectedORg.sapCode ?: "",paging,sorting))
    }

}
