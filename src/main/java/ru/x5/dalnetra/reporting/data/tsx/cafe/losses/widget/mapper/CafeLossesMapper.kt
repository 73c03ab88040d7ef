/*
 * Maps a losses response onto the domain CafeLosses model through safe-call chains, so a missing
 * result, data or config level gives null fields instead of an exception.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.losses.widget.mapper

import ru.x5.dalnetra.reporting.data.tsx.cafe.losses.widget.model.CafeLossesResponse
import ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.widget.model.CafeLosses

internal object CafeLossesMapper : (CafeLossesResponse) -> CafeLosses {
    /**
     * The data color is used first, and config.base.color is used only when it is null; hasDetail
     * is read from config alone.
     */
    override fun invoke(response: CafeLossesResponse): CafeLosses =
        CafeLosses(
            updatedAt = response.result?.data?.updatedAt,
            hasDetail = response.result?.config?.base?.hasDetail,
            period = response.result?.data?.period,
            currentLosses = response.result?.data?.currentLosses,
            lastMonthLosses = response.result?.data?.lastMonthLosses,
            color = response.result?.data?.color ?: response.result?.config?.base?.color
        )
}
