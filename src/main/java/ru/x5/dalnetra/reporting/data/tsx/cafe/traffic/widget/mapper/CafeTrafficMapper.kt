/*
 * Flattens the nested, nullable response into the domain CafeTraffic, reading values from
 * result.data and result.config.base. Any missing level yields null for the fields under it
 * instead of failing.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.traffic.widget.mapper

import ru.x5.dalnetra.reporting.data.tsx.cafe.traffic.widget.model.CafeTrafficResponse
import ru.x5.dalnetra.reporting.domain.tsx.cafe.traffic.widget.model.CafeTraffic

internal object CafeTrafficMapper : (CafeTrafficResponse) -> CafeTraffic {
    override fun invoke(response: CafeTrafficResponse): CafeTraffic {
        // Color prefers the data value and falls back to the config default. If data.color is null
        // and base.color is set, base.color is used. If both are null, the result is null.
        return CafeTraffic(
            hasDetail = response.result?.config?.base?.hasDetail,
            weekInfo = response.result?.data?.weekInfo,
            currentTraffic = response.result?.data?.currentTraffic,
            lastWeekTraffic = response.result?.data?.lastWeekTraffic,
            trafficPct = response.result?.data?.trafficPct,
            color = response.result?.data?.color ?: response.result?.config?.base?.color,
        )
    }
}
