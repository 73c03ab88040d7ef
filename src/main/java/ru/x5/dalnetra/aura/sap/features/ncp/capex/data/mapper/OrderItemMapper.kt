/*
 * Maps one order position DTO into the domain OrderProduct shown in order details.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.common.core.WebImage
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.OrderPositionsDto
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.OrderProduct

public object OrderItemMapper {
    public operator fun invoke(orderPositionsDto: OrderPositionsDto): OrderProduct {
        return OrderProduct(
            id = orderPositionsDto.id,
            plu = orderPositionsDto.plu,
            name = orderPositionsDto.title,
            price = orderPositionsDto.totalPrice,
            quantity = orderPositionsDto.quantity,
            image = WebImage(thumbnail = orderPositionsDto.thumbnail),
            unit = orderPositionsDto.unitName,
            categoryId = orderPositionsDto.categoryId,
            writeOffRequestNumber = orderPositionsDto.writeOffRequestNumber
        )
    }
}
