package ru.x5.dalnetra.reporting.data.ts5.apelsinCard.detail.repository

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.ts5.apelsinCard.detail.api.ApelsinCardTS5DetailApi
import ru.x5.dalnetra.reporting.data.ts5.apelsinCard.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.domain.ts5.apelsinCard.detail.model.ApelsinCardTS5DetailModel
import ru.x5.dalnetra.reporting.domain.ts5.apelsinCard.detail.repository.ApelsinCardTS5DetailRepository

internal class ApelsinCardTS5DetailRepositoryImpl(
    val api: ApelsinCardTS5DetailApi,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase,
) : ApelsinCardTS5DetailRepository {
    /**
     * When sap is null, the selected org unit must be a Store, or else the cast throws; a null
     * sapCode is sent as an empty string. Both dates are passed through unchanged and may be null.
     */
    override suspend fun getDetail(
        startDt: String?,
        endDt: String?,
        sap: String?
    ): ApelsinCardTS5DetailModel =
        // Without an explicit SAP code, the selected store's code is used
        (sap ?: (getSelectedOrgUnitUseCase.invoke() as OrgUnit.Store).sapCode.orEmpty()).let { sapCode ->
            api.getDetail(sapCode, startDt, endDt).toDomain()
        }
}
