/*
 * Converts a single product item DTO into a domain Goods, with the same field mapping BasketMapper
 * uses for each basket item.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.ProductItemDto
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.Goods

object CartProductItemMapper {

    operator fun invoke(dto: ProductItemDto): Goods {
        // A null id stays null, and the quantity is taken from quantityInBasket.
        return Goods(
            id = dto.id?.toString(),
            plu = dto.plu,
            title = dto.title,
            photo = dto.photo,
            thumbnail = dto.thumbnail,
            quantum = dto.quantum,
            unitName = dto.unitName,
            supplierLabel = dto.supplierLabel,
            standard = dto.standard,
            supplierCode = SupplierCodeMapper.fromDto(dto.supplierCode),
            price = dto.price,
            quantity = dto.quantityInBasket,
            cost = dto.cost
        )

    }

}
