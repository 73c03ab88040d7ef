/*
 * Maps a domain CafeTraffic into its display model, converting each field with the shared toUi
 * helpers and formatting the percentage with toPositiveSigned.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.traffic.widget.model

import ru.x5.dalnetra.analytics.common.noData.toPositiveSigned
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsx.cafe.traffic.widget.model.CafeTraffic

fun CafeTraffic.toUiData(): CafeTrafficUi = CafeTrafficUi(
    weekInfo = weekInfo.toUi(),
    currentTraffic = currentTraffic.toUi(),
    lastWeekTraffic = lastWeekTraffic.toUi(),
    trafficPct = trafficPct.toPositiveSigned(),
    color = color.toUi(),
    hasDetail = hasDetail ?: false,
)
