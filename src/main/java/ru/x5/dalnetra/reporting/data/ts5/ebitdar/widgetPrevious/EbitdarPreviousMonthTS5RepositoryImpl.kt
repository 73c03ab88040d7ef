/*
 * Gets a store's raw previous-month EBITDAR response through the API and maps it to the domain
 * model with EbitdarPreviousMonthTS5Mapper.
 */
package ru.x5.dalnetra.reporting.data.ts5.ebitdar.widgetPrevious

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.widgetPrevious.EbitdarPreviousMonthTS5
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.widgetPrevious.EbitdarPreviousMonthTS5Repository

internal class EbitdarPreviousMonthTS5RepositoryImpl(
    private val ebitDarPreviousMonthApi: EbitdarPreviousMonthTS5Api,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase,
) : EbitdarPreviousMonthTS5Repository {
    override suspend fun ebitdarPreviousMonth(sap: String?): EbitdarPreviousMonthTS5 {
        // A non-null sap is used as given. Otherwise the selected org unit must be an
        // OrgUnit.Store or the cast throws ClassCastException, and a null sapCode is sent as an
        // empty string.
        val orgUnit = sap ?: (getSelectedOrgUnitUseCase.invoke() as OrgUnit.Store).sapCode.orEmpty()
        return EbitdarPreviousMonthTS5Mapper(
            response = ebitDarPreviousMonthApi.getEbitdarPreviousMonth(sapCode = orgUnit),
        )
    }
}
