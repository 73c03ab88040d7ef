/*
 * Loads the Apelsin card widget for a store and maps the API response to the domain model,
 * consulting the selected org unit only when no store code is passed.
 */
package ru.x5.dalnetra.reporting.data.ts5.apelsinCard.widget.repository

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.ts5.apelsinCard.widget.api.ApelsinCardTS5Api
import ru.x5.dalnetra.reporting.data.ts5.apelsinCard.widget.mapper.ApelsinCardTS5DataToDomain
import ru.x5.dalnetra.reporting.domain.ts5.apelsinCard.widget.model.ApelsinCardTS5Domain
import ru.x5.dalnetra.reporting.domain.ts5.apelsinCard.widget.repository.ApelsinCardTS5WidgetRepository

class ApelsinCardTS5WidgetRepositoryImpl(
    val api: ApelsinCardTS5Api,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase
) : ApelsinCardTS5WidgetRepository {

    /**
     * The cast throws if the selected org unit is not a store, and a null sapCode on that store is
     * sent as an empty string.
     */
    override suspend fun getWidget(sap: String?): ApelsinCardTS5Domain =
        ApelsinCardTS5DataToDomain(
            api.getApelsinCard(
                sap ?: (getSelectedOrgUnitUseCase() as OrgUnit.Store).sapCode.orEmpty()
            )
        )
}
