/*
 * Builds a CafeLossesDetail page from the losses-detail response and maps each data row with
 * CafeLossesCategoryMapper.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.losses.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.cafe.losses.detail.model.CafeLossesDetailResponse
import ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.detail.model.CafeLossesDetail

internal object CafeLossesDetailMapper : (CafeLossesDetailResponse) -> CafeLossesDetail {

    override fun invoke(response: CafeLossesDetailResponse): CafeLossesDetail {
        val result = response.result
        // A missing result or pagination counts as the last page, and missing data gives an empty
        // list, so a null result becomes an empty final page.
        return CafeLossesDetail(
            result?.pagination?.isLast ?: true,
            result?.data?.map { CafeLossesCategoryMapper(it) } ?: emptyList()
        )
    }
}
