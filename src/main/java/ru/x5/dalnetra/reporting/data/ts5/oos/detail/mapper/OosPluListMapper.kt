/*
 * Turns one page of the PLU list for tasks into the domain model, converting each entry with
 * OosPluItemMapper.
 */
package ru.x5.dalnetra.reporting.data.ts5.oos.detail.mapper

import ru.x5.dalnetra.reporting.data.ts5.oos.detail.model.OosPluListResponse
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model.OosPluListDetail

internal object OosPluListMapper : (OosPluListResponse) -> OosPluListDetail {
    override fun invoke(response: OosPluListResponse): OosPluListDetail {
        // Unlike OosCategoryDetailMapper, total comes from pagination. A missing result gives
        // isLast = true, no items and a null total.
        return OosPluListDetail(
            isLast = response.result?.pagination?.isLast ?: true,
            items = response.result?.data?.map { OosPluItemMapper(it) } ?: emptyList(),
            total = response.result?.pagination?.total,
        )
    }
}
