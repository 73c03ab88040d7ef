/*
 * Loads the losses widget for the currently selected org unit. It asks the use case for that unit,
 * takes its SAP code, fetches the widget through the API and maps the response to the domain
 * model.
 */
package ru.x5.dalnetra.reporting.data.ts4.lossesTSHD.widget.repository

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.ts4.lossesTSHD.widget.api.LossesTSHDApi
import ru.x5.dalnetra.reporting.data.ts4.lossesTSHD.widget.mapper.toDomain
import ru.x5.dalnetra.reporting.domain.ts4.lossesTSHD.widget.model.LossesTSHDModel
import ru.x5.dalnetra.reporting.domain.ts4.lossesTSHD.widget.repository.LossesTSHDRepository

internal class LossesTSHDRepositoryImpl(
    private val api: LossesTSHDApi,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase
) : LossesTSHDRepository {

    override suspend fun getWidget(): LossesTSHDModel {
        // The cast throws ClassCastException when the selected org unit is not a Store, and a null
        // sapCode is passed on as an empty string.
        val sapCode = (getSelectedOrgUnitUseCase() as OrgUnit.Store).sapCode.orEmpty()

        return api
            .getWidget(sapCode = sapCode)
            .toDomain()
    }
}
