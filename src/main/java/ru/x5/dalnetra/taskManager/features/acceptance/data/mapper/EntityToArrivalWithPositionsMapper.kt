/*
 * Builds the order details for one arrival: the arrival's header fields are copied as they are,
 * and every joined position is converted with PositionMapper into a new list.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.wrapper.ArrivalWithPositionsWrapper
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.VeterinaryStatusType
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.orderDetails.OrderDetails

object EntityToArrivalWithPositionsMapper {
    operator fun invoke(wrapper: ArrivalWithPositionsWrapper): OrderDetails =
        wrapper.run {
            // toMutableList makes a fresh list, so adding or removing positions in OrderDetails
            // leaves the wrapper's positions untouched. The positional arguments must follow the
            // OrderDetails constructor order.
            OrderDetails(
                arrival.id,
                arrival.orderNumber,
                arrival.deliveryDateTime,
                arrival.isBlocked,
                arrival.alcoholCode,
                arrival.supplierName,
                arrival.positionsCount,
                arrival.status,
                arrival.waybillNumber,
                arrival.electronicNumber,
                arrival.packingNumber,
                arrival.veterinaryStatusType?.let { VeterinaryStatusType.of(it) },
                arrival.veterinaryStatus,
                positions.map { PositionMapper(it) }.toMutableList()
            )
        }
}
