/*
 * Turns a basket response into the domain CartGoods by copying the header fields and building one
 * Goods per response item. Supplier codes on both levels go through SupplierCodeMapper.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.BasketResponse
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.CartGoods
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.Goods

internal object BasketMapper {

    operator fun invoke(response: BasketResponse): CartGoods {
        return CartGoods(
            supplierCode = SupplierCodeMapper.fromDto(response.supplierCode),
            supplierLabel = response.supplierLabel,
            cost = response.cost,
            month = response.month,
            goods = response.items.map {
                // Items keep the response order, and an empty items list gives a cart with no
                // goods. A null item id stays null instead of becoming a string, and quantity is
                // taken from quantityInBasket.
                Goods(
                    id = it.id?.toString(),
                    plu = it.plu,
                    title = it.title,
                    photo = it.photo,
                    thumbnail = it.thumbnail,
                    quantum = it.quantum,
                    unitName = it.unitName,
                    price = it.price,
                    supplierLabel = it.supplierLabel,
                    supplierCode = SupplierCodeMapper.fromDto(it.supplierCode),
                    standard = it.standard,
                    quantity = it.quantityInBasket,
                    cost = it.cost
                )
            }
        )
    }

}
