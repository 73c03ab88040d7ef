/*
 * Loads the bakery widget for the selected store by passing that store's SAP code to the API and
 * mapping the response to the domain model.
 */
package ru.x5.dalnetra.reporting.data.tsx.bakery.widget.repository

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.tsx.bakery.widget.api.BakeryTSXApi
import ru.x5.dalnetra.reporting.data.tsx.bakery.widget.mapper.toDomain
import ru.x5.dalnetra.reporting.domain.tsx.bakery.widget.model.BakeryTSXModel
import ru.x5.dalnetra.reporting.domain.tsx.bakery.widget.repository.BakeryTSXRepository

internal class BakeryTSXRepositoryImpl(
    val api: BakeryTSXApi,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase,
) : BakeryTSXRepository {

    /**
     * The cast requires the selected org unit to be a Store and throws ClassCastException
     * otherwise; a null sapCode is sent as an empty string.
     */
    override suspend fun getWidget(): BakeryTSXModel =
        api.getWidget((getSelectedOrgUnitUseCase.invoke() as OrgUnit.Store).sapCode.orEmpty()).toDomain()
}
