/*
 * Picks the store to query, calls the API, and maps the reply to the domain model.
 */
package ru.x5.dalnetra.reporting.data.ts5.lossesMonthTS5.widget

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.widget.LossesMonthTS5
import ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.widget.LossesMonthTS5Repository

class LossesMonthTS5RepositoryImpl(
    private val lossesMonthApi: LossesMonthTS5Api,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase,
) : LossesMonthTS5Repository {

    override suspend fun lossesMonth(sap: String?): LossesMonthTS5 {
        // Falls back to the currently selected store when no SAP code is given
        val locationSap = sap ?: run {
            // The cast throws if the selected org unit is not a store, so this fallback requires a
            // store to be selected.
            val orgUnit = getSelectedOrgUnitUseCase.invoke() as OrgUnit.Store

            // A null SAP code on the store becomes an empty string, which is still passed to the
            // API.
            orgUnit.sapCode.orEmpty()
        }

        return LossesMonthTS5Mapper.invoke(
            response = lossesMonthApi.getLossesMonth(locationSap),
        )
    }
}
