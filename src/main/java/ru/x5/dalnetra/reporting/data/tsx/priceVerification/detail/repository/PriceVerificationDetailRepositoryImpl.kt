/*
 * Fetches price-verification detail data for the currently selected store and turns the API
 * responses into domain models. Both methods first take the store's SAP code from the selected org
 * unit, then call the detail API and pass the response through a mapper object. The categories
 * call also sends a week number and an optional sort converted to the remote ordering form.
 */
package ru.x5.dalnetra.reporting.data.tsx.priceVerification.detail.repository

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.tsx.priceVerification.detail.api.PriceVerificationDetailApi
import ru.x5.dalnetra.reporting.data.tsx.priceVerification.detail.mapper.PriceVerificationDetailMapper
import ru.x5.dalnetra.reporting.data.tsx.priceVerification.detail.mapper.PriceVerificationDetailTableMapper
import ru.x5.dalnetra.reporting.data.tsx.priceVerification.detail.mapper.toRemoteOrdering
import ru.x5.dalnetra.reporting.domain.tsx.priceVerification.detail.model.PriceVerificationDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.priceVerification.detail.model.PriceVerificationDetailSort
import ru.x5.dalnetra.reporting.domain.tsx.priceVerification.detail.model.PriceVerificationDetailTableModel
import ru.x5.dalnetra.reporting.domain.tsx.priceVerification.detail.repository.PriceVerificationDetailRepository

class PriceVerificationDetailRepositoryImpl(
    private val api: PriceVerificationDetailApi,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase
) : PriceVerificationDetailRepository {

    override suspend fun getPriceVerificationDetailWeeks(): PriceVerificationDetailModel {
        // The selected org unit must be a store, since any other OrgUnit subtype makes this cast
        // throw ClassCastException; a null sapCode is sent as an empty string.
        val sapCode = (getSelectedOrgUnitUseCase() as OrgUnit.Store).sapCode.orEmpty()

        return PriceVerificationDetailMapper.invoke(
            api.getPriceVerificationDetail(sapCode)
        )
    }

    override suspend fun getPriceVerificationDetailCategories(
        weekNumber: Int,
        sort: PriceVerificationDetailSort?
    ): PriceVerificationDetailTableModel {
        val sapCode = (getSelectedOrgUnitUseCase() as OrgUnit.Store).sapCode.orEmpty()

        // A null sort passes a null ordering to the API, while a non-null sort is converted by
        // toRemoteOrdering first.
        return PriceVerificationDetailTableMapper.invoke(
            api.getPriceVerificationDetailCategories(
                sapCode = sapCode,
                weekNumber = weekNumber,
                ordering = sort?.toRemoteOrdering()
            )
        )
    }
}
