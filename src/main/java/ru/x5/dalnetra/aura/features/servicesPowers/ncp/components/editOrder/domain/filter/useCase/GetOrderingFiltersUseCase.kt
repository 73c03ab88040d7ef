/*
 * Builds the sort options for an order type by removing groups from all ProductsOrder entries. The
 * declared order is kept. For the auto approval with check, the list depends on the user's TM
 * permission.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.useCase

import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.model.ProductsOrder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.ConsumablesPermission
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.hasPermission
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderType

internal class GetOrderingFiltersUseCase(
    private val userInfoStorage: UserInfoFlowStorage
) {
    suspend operator fun invoke(orderType: OrderType): List<ProductsOrder> {
        return when (orderType) {
            is OrderType.Manual -> ProductsOrder.entries.withoutQuantum()
            is OrderType.Auto.Approve,
            is OrderType.Auto.Create -> ProductsOrder.entries.withoutFrequentlyOrdered().withoutQuantum()

            is OrderType.ManualRequestWithCheckTm -> ProductsOrder.entries.withoutFrequentlyOrdered().withoutPrice()

            is OrderType.Auto.ApproveWithCheckTm -> {
                val userInfo = userInfoStorage.getOrNull()
                // Without the TM permission the price orders are hidden too, leaving the title,
                // PLU and quantum sorts.
                if (userInfo.hasPermission(ConsumablesPermission.AURA_CONSUMABLES_ORDERS_CAN_WORK_AS_TM)) {
                    ProductsOrder.entries.withoutFrequentlyOrdered()
                } else {
                    ProductsOrder.entries.withoutFrequentlyOrdered().withoutPrice()
                }
            }

            is OrderType.ManualRequest -> ProductsOrder.entries.withoutFrequentlyOrdered()
        }
    }

    private fun List<ProductsOrder>.withoutPrice() = filterNot {
        it == ProductsOrder.PRICE_ASC || it == ProductsOrder.PRICE_DESC
    }

    private fun List<ProductsOrder>.withoutFrequentlyOrdered() = filterNot {
        it == ProductsOrder.FREQUENTLY_ORDERED
    }

    private fun List<ProductsOrder>.withoutQuantum() = filterNot {
        it == ProductsOrder.QUANTUM_ASC || it == ProductsOrder.QUANTUM_DESC
    }

}
