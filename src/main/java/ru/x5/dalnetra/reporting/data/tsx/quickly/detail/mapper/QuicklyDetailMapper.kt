/*
 * Turns a paged detail response into the domain QuicklyDetail, copying the count, paging links and
 * totals unchanged and converting each result row through QuicklyCategoryMapper.
 */
package ru.x5.dalnetra.reporting.data.tsx.quickly.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.quickly.detail.model.QuicklyDetailResponse
import ru.x5.dalnetra.reporting.domain.tsx.quickly.detail.model.QuicklyDetail

object QuicklyDetailMapper : (QuicklyDetailResponse) -> QuicklyDetail {

    override fun invoke(response: QuicklyDetailResponse) = QuicklyDetail(
        count = response.count,
        next = response.next,
        previous = response.previous,
        pickingQualityTotal = response.pickingQualityTotal,
        pickingSpeedTotal = response.pickingSpeedTotal,
        rtoTotal = response.rtoTotal,
        starsTotal = response.starsTotal,
        items = response.results?.map(QuicklyCategoryMapper) ?: emptyList()
    )
}
