/*
 * Declares the suspending source of monthly losses detail data, which accepts an optional sort and
 * an optional sap filter.
 */
package ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.detail.repository

import ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.detail.model.LossesMonthDetailDomainModel
import ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.detail.sorting.LossesMonthDetailSort

interface LossesMonthDetailRepository {

    /**
     * The result is wrapped in Result, so callers read success or failure from it; sap defaults to
     * null.
     */
    suspend fun getLossesMonthDetailInfo(sort: LossesMonthDetailSort?, sap: String? = null): Result<LossesMonthDetailDomainModel>

}
