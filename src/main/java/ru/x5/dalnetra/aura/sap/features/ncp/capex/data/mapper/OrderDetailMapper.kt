/*
 * Builds the domain OrderDetails for one order from its DTO: the status text becomes an
 * OrderStatus, the creation timestamp is parsed, each position goes through OrderItemMapper, and
 * money and count fields are copied unchanged.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.mapper

import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.OrderDetailDto
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.OrderDetails
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.OrderStatus
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

internal object OrderDetailMapper {
    operator fun invoke(orderDetail: OrderDetailDto): OrderDetails {
        return OrderDetails(
            id = orderDetail.id,
            number = orderDetail.number,
            supplierName = orderDetail.supplierName,
            status = OrderStatus.valueOfOrUnknown(orderDetail.status),
            createdAt = LocalDateTimeFormat.dateTimeIsoWithTimezone.parse(orderDetail.createdAt),
            deliveryPrice = orderDetail.deliveryPrice,
            installationPrice = orderDetail.installationPrice,
            positionsSum = orderDetail.positionsSum,
            itemQuantity = orderDetail.itemQuantity,
            totalSum = orderDetail.totalSum,
            products = orderDetail.positions.map(OrderItemMapper::invoke),
            commentReject = orderDetail.commentReject,
        )
    }
}
