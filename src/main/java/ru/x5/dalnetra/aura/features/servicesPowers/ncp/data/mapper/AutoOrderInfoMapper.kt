/*
 * Converts an auto-order DTO into the domain AutoOrderInfo. The status and period state are
 * delegated to their own mappers, and the delivery date is parsed with the shared ISO date format.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.AutoOrderInfoDto
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.AutoOrderInfo
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderPeriodState
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

internal object AutoOrderInfoMapper {
    operator fun invoke(dto: AutoOrderInfoDto): AutoOrderInfo {
        return AutoOrderInfo(
            id = dto.id.toString(),
            totalCost = dto.totalCost,
            exceeding = dto.exceeding,
            deliveryDate = dto.deliveryDate?.let { LocalDateTimeFormat.dateISO.parse(it) },
            status = AutoOrderStatusMapper(dto.status),
            budget = dto.budget,
            periodState = dto.orderPeriodState?.let {
                // A missing orderPeriodState becomes OrderPeriodState.Absent rather than null, and
                // orderPeriod is then not read.
                OrderPeriodStateMapper(it, dto.orderPeriod)
            } ?: OrderPeriodState.Absent
        )
    }
}
