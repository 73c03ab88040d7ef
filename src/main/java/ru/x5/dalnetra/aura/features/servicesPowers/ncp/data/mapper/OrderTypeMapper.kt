/*
 * Converts an OrderTypeDto plus an auto-order id into the domain OrderType. The three manual kinds
 * become objects without data; the three auto kinds wrap the id.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.OrderTypeDto
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderType

internal object OrderTypeMapper {

    operator fun invoke(typeDto: OrderTypeDto, autoOrderId: String): OrderType {
        // The when has no else branch, so a new OrderTypeDto value will not compile until it gets
        // a branch here.
        return when (typeDto) {
            OrderTypeDto.MANUAL -> {
                // autoOrderId is ignored for the manual kinds, whatever value the caller passes.
                OrderType.Manual
            }

            OrderTypeDto.MANUAL_ORDER_REQUEST -> {
                OrderType.ManualRequest
            }

            OrderTypeDto.MANUAL_ORDER_REQUEST_WITH_CHECK_TM -> {
                OrderType.ManualRequestWithCheckTm
            }

            OrderTypeDto.AUTO_ORDER_CREATE -> {
                // The same autoOrderId is handed unchanged to whichever Auto variant is chosen.
                OrderType.Auto.Create(autoOrderId)
            }

            OrderTypeDto.AUTO_ORDER_APPROVE -> {
                OrderType.Auto.Approve(autoOrderId)
            }

            OrderTypeDto.AUTO_ORDER_APPROVE_WITH_CHECK_TM -> {
                OrderType.Auto.ApproveWithCheckTm(autoOrderId)
            }
        }
    }
}
