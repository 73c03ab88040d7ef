/*
 * Turns a whole detail response into one table item whose rows are the mapped categories.
 */
package ru.x5.dalnetra.reporting.data.ts4.performance.detail.mapper

import ru.x5.dalnetra.reporting.data.ts4.performance.detail.model.PerformanceDetailResponse
import ru.x5.dalnetra.reporting.domain.ts4.performance.detail.model.PerformanceTableItem

object PerformanceDetailMapper : (PerformanceDetailResponse) -> PerformanceTableItem {
    /**
     * A null result or a null data list gives an empty item list, never null.
     */
    override fun invoke(response: PerformanceDetailResponse): PerformanceTableItem =
        PerformanceTableItem(
            items = response.result?.data?.map(PerformanceCategoryMapper).orEmpty()
        )
}
