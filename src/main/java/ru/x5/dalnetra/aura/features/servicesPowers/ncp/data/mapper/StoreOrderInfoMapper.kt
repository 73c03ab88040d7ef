/*
 * Maps a store orders-info response to StoreOrdersInfo. It passes the budget figures through and
 * turns the period string into a date.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.StoreOrdersInfoResponse
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.StoreOrdersInfo
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

internal object StoreOrderInfoMapper {

    operator fun invoke(response: StoreOrdersInfoResponse) = with(response) {
        StoreOrdersInfo(
            budget = budget,
            exceeding = exceeding,
            totalCost = totalCost,
            date = period?.let(LocalDateTimeFormat.dateISO::parse),
        )
    }
}
