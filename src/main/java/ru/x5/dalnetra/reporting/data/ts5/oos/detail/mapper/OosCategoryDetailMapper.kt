/*
 * Turns one page of an OOS category, ui3 or PLU response into the domain detail, filling in
 * defaults where the response lacks parts.
 */
package ru.x5.dalnetra.reporting.data.ts5.oos.detail.mapper

import ru.x5.dalnetra.reporting.data.ts5.oos.detail.model.OosCategoryDetailResponse
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model.OosCategoryDetail

internal object OosCategoryDetailMapper : (OosCategoryDetailResponse) -> OosCategoryDetail {
    override fun invoke(response: OosCategoryDetailResponse): OosCategoryDetail {
        // A missing result gives isLast = true, total = null and an empty item list, so a paging
        // caller treats that response as the final page.
        return OosCategoryDetail(
            isLast = response.result?.pagination?.isLast ?: true,
            total = response.result?.total?.let { OosTotalMapper(it) },
            items = response.result?.data?.map { OosCategoryMapper(it) } ?: emptyList(),
        )
    }
}
