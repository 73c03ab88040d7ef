/*
 * Fetches the monthly losses detail for one store from the API and wraps the mapped domain model
 * in a Result. The SAP code comes from the argument or, when that is null, from the selected org
 * unit. The optional sort is turned by toData into the field and direction values the API
 * receives.
 */
package ru.x5.dalnetra.reporting.data.ts5.lossesMonthTS5.detail.repository

import kotlin.coroutines.cancellation.CancellationException
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.ts5.lossesMonthTS5.detail.api.LossesMonthDetailApi
import ru.x5.dalnetra.reporting.data.ts5.lossesMonthTS5.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.data.ts5.lossesMonthTS5.detail.sorting.mapper.toData
import ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.detail.model.LossesMonthDetailDomainModel
import ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.detail.repository.LossesMonthDetailRepository
import ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.detail.sorting.LossesMonthDetailSort

class LossesMonthDetailRepositoryImpl(
    private val api: LossesMonthDetailApi,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase
) : LossesMonthDetailRepository {

    override suspend fun getLossesMonthDetailInfo(sort: LossesMonthDetailSort?, sap: String?): Result<LossesMonthDetailDomainModel> {
        // Without an explicit SAP code, the selected org unit is expected to be a store
        val actualSap = sap ?:getSelectedOrgUnitUseCase.invoke().run { (this as OrgUnit.Store).sapCode?:"" }
        return try {
            // When the direction is DEFAULT, toData returns null, so both field and direction are
            // passed as null and no sort is requested.
            api.getLossesMonthDetail(sap?:actualSap, sort?.toData()?.field, sort?.toData()?.direction).toDomain().let {
                Result.success(it)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
