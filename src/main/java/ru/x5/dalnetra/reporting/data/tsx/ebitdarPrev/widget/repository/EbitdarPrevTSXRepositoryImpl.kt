/*
 * Fetches the widget for the currently selected org unit: it reads the selection, takes that
 * store's SAP code, requests the widget by that code and maps the response to the domain model.
 */
package ru.x5.dalnetra.reporting.data.tsx.ebitdarPrev.widget.repository

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.tsx.ebitdarPrev.widget.api.EbitdarPrevTSXApi
import ru.x5.dalnetra.reporting.data.tsx.ebitdarPrev.widget.mapper.toDomain
import ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.widget.model.EbitdarPrevTSXModel
import ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.widget.repository.EbitdarPrevTSXRepository

class EbitdarPrevTSXRepositoryImpl(
    private val api: EbitdarPrevTSXApi,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase
) : EbitdarPrevTSXRepository {

    override suspend fun getWidget(): EbitdarPrevTSXModel {
        val orgUnit = getSelectedOrgUnitUseCase()
        // Only a Store selection works here, since any other OrgUnit subtype throws
        // ClassCastException; a store with a null sapCode is still requested, using an empty
        // string.
        val sapCode = (orgUnit as OrgUnit.Store).sapCode.orEmpty()
        return api
            .getWidget(sapCode)
            .toDomain()
    }

}
