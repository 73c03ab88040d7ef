/*
 * Converts a domain goods item into its display model, copying most fields unchanged and adjusting
 * a few.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.model.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.common.core.WebImage
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.Goods
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.SupplierCode
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.model.UiGoods

internal object UiGoodsMapper {
    /**
     * A cost of exactly 0.0 becomes null, so it is treated like a missing cost. A null supplier
     * label becomes an empty string, and a null supplier code becomes UNDEFINED.
     */
    operator fun invoke(goods: Goods): UiGoods = with(goods) {
        UiGoods(
            id = id,
            plu = plu,
            title = title,
            photo = WebImage(photo),
            quantum = quantum,
            unitName = unitName,
            price = price,
            standard = standard,
            quantity = quantity,
            cost = cost.takeIf { it != 0.0 },
            supplierLabel = supplierLabel.orEmpty(),
            supplierCode = supplierCode ?: SupplierCode.UNDEFINED,
        )
    }
}
