/*
 * Loads the fish widget for the currently selected store. It reads the selected org unit and takes
 * its SAP code. It then fetches the response through FishWidgetApi and maps it with FishMapper,
 * all in sequence within one suspend call.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.fish.widget.repository

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.tsx.production.fish.widget.api.FishWidgetApi
import ru.x5.dalnetra.reporting.data.tsx.production.fish.widget.mapper.FishMapper
import ru.x5.dalnetra.reporting.domain.tsx.production.fish.widget.model.FishWidgetModel
import ru.x5.dalnetra.reporting.domain.tsx.production.fish.widget.repository.FishWidgetRepository

class FishWidgetRepositoryImpl(
    private val fishApi: FishWidgetApi,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase,
) : FishWidgetRepository {

    override suspend fun getFishWidgetInfo(): FishWidgetModel {
        // The unchecked cast throws if the selected org unit is not a Store, so this method only
        // succeeds while a store is selected.
        val selectedStore = getSelectedOrgUnitUseCase.invoke() as OrgUnit.Store
        // A null sapCode becomes an empty string, so the request is still sent instead of failing
        // here.
        val sapCode = selectedStore.sapCode.orEmpty()

        val response = fishApi.getFishResponse(sapCode)
        return FishMapper.invoke(response)
    }
}
