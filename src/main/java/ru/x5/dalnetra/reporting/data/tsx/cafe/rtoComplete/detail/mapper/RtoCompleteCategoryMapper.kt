/*
 * Converts a category response from the data layer into the domain category model by copying each
 * of its ten fields one to one, with no renaming, formatting or null handling.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.rtoComplete.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.cafe.rtoComplete.detail.model.RtoCompleteCategoryResponse
import ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.detail.model.RtoCompleteCategory

object RtoCompleteCategoryMapper :
    (RtoCompleteCategoryResponse) -> RtoCompleteCategory {

    /**
     * As a function object it can be passed straight to map, which is how the detail mapper
     * converts each data row.
     */
    override fun invoke(response: RtoCompleteCategoryResponse): RtoCompleteCategory {
        return RtoCompleteCategory(
            currentMonthNum = response.currentMonthNum,
            periodStartDate = response.periodStartDate,
            ui4 = response.ui4,
            rtoRub = response.rtoRub,
            rtoQty = response.rtoQty,
            rtoY2yRubPct = response.rtoY2yRubPct,
            rtoY2yQtyPct = response.rtoY2yQtyPct,
            period = response.period,
            rtoY2yRubPctFormatted = response.rtoY2yRubPctFormatted,
            rtoY2yQtyPctFormatted = response.rtoY2yQtyPctFormatted
        )
    }
}
