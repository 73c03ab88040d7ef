/*
 * Loads the RTO-complete widget for the currently selected store: it reads the selected org unit,
 * takes its SAP code, fetches the response through the API and converts it with RtoCompleteMapper.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.rtoComplete.widget.repository

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.tsx.cafe.rtoComplete.widget.api.RtoCompleteApi
import ru.x5.dalnetra.reporting.data.tsx.cafe.rtoComplete.widget.mapper.RtoCompleteMapper
import ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.widget.model.RtoComplete
import ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.widget.repository.RtoCompleteRepository

class RtoCompleteRepositoryImpl(
    private val rtoCompleteApi: RtoCompleteApi,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase,
) : RtoCompleteRepository {

    override suspend fun getRtoComplete(): RtoComplete {
        // The cast requires the selected org unit to be a Store; any other kind makes this call
        // throw ClassCastException.
        val selectedOrgUnit = getSelectedOrgUnitUseCase.invoke() as OrgUnit.Store
        // A store without a SAP code still triggers the request, with an empty string as the code.
        val sapCode = selectedOrgUnit.sapCode ?: ""
        val rtoCompleteResponse = rtoCompleteApi.getRtoCompleteResponse(sapCode = sapCode)
        return RtoCompleteMapper(rtoCompleteResponse)
    }
}
