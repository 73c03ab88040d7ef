/*
 * Fetches the cafe front-margin widget for the currently selected org unit by calling the API with
 * that store's SAP code and mapping the response to the domain model.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.frontMargin.widget.repository

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.tsx.cafe.frontMargin.widget.api.CafeFrontMarginApi
import ru.x5.dalnetra.reporting.data.tsx.cafe.frontMargin.widget.mapper.toDomain
import ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.widget.model.CafeFrontMargin
import ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.widget.repository.CafeFrontMarginRepository

class CafeFrontMarginRepositoryImpl(
    private val api: CafeFrontMarginApi,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase,
) : CafeFrontMarginRepository {

    override suspend fun getCafeFrontMargin(): CafeFrontMargin {
        // The cast throws ClassCastException when the selected org unit is not a Store, so this
        // works only while a store is selected.
        val store = getSelectedOrgUnitUseCase() as OrgUnit.Store
        return api.getCafeFrontMargin(sapCode = store.sapCode.orEmpty()).toDomain()
    }

}
