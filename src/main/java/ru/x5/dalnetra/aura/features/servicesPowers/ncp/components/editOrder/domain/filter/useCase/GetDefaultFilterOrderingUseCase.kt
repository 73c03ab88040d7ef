/*
 * Picks the initial product sort order for an order type. It reads the current user's permissions
 * only for the auto approval with check.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.useCase

import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.model.ProductsOrder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.ConsumablesPermission
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.hasPermission
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderType

internal class GetDefaultFilterOrderingUseCase(
    private val userInfoStorage: UserInfoFlowStorage
) {

    suspend operator fun invoke(orderType: OrderType): ProductsOrder {
        // Manual, plain request and plain auto types start sorted by price ascending. Any other
        // type, such as ManualRequestWithCheckTm, falls to the else branch and starts by title
        // ascending.
        return when (orderType) {
            is OrderType.Auto.Approve,
            is OrderType.Auto.Create,
            is OrderType.Manual,
            is OrderType.ManualRequest -> ProductsOrder.PRICE_ASC

            is OrderType.Auto.ApproveWithCheckTm -> {
                // The user info may be absent. Without the TM permission the sort falls back to
                // title, which matches the list without price options offered to such users.
                val userInfo = userInfoStorage.getOrNull()
                if (userInfo.hasPermission(ConsumablesPermission.AURA_CONSUMABLES_ORDERS_CAN_WORK_AS_TM)) {
                    ProductsOrder.PRICE_ASC
                } else {
                    ProductsOrder.TITLE_ASC
                }
            }

            else -> ProductsOrder.TITLE_ASC
        }
    }
}
