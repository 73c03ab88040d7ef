/*
 * Builds the domain detail page from a response whose result, pagination and data may each be
 * null, converting every data row through the category mapper.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.rtoComplete.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.cafe.rtoComplete.detail.model.RtoCompleteDetailResponse
import ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.detail.model.RtoCompleteDetail

object RtoCompleteDetailMapper :
    (RtoCompleteDetailResponse) -> RtoCompleteDetail {
    override fun invoke(response: RtoCompleteDetailResponse): RtoCompleteDetail {
        // A missing result or pagination makes isLast true, treating the page as the last one, and
        // missing data gives an empty item list.
        return RtoCompleteDetail(
            isLast = response.result?.pagination?.isLast ?: true,
            items = response.result?.data?.map(RtoCompleteCategoryMapper) ?: listOf()
        )
    }
}
