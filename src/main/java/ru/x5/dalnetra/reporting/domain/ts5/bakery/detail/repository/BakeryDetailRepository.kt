/*
 * Declares the source of the bakery detail table, which returns the loaded table or a failure
 * wrapped in a Result.
 */
package ru.x5.dalnetra.reporting.domain.ts5.bakery.detail.repository

import ru.x5.dalnetra.reporting.domain.ts5.bakery.detail.model.BakeryTableDetail
import ru.x5.dalnetra.reporting.domain.ts5.bakery.detail.sorting.BakeryDetailSort

interface BakeryDetailRepository {

    /**
     * Either argument may be null when the caller has chosen no sort or page size.
     */
    suspend fun getBakeryTableDetail(
        sort: BakeryDetailSort?,
        pageSize: Int?,
    ): Result<BakeryTableDetail>
}
