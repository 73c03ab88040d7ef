/*
 * Converts a product DTO into the domain ProductItem, copying fields one to one and passing the
 * supplier code through SupplierCodeMapper.fromDto.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.data.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.model.ProductItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper.SupplierCodeMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.ProductItemDto

/**
 * Маппер [ProductItemDto] в [ProductItem]
 */
object ProductItemMapper {

    /**
     * dto.id is never read here, so a DTO without an id still maps. Because the id comes from plu,
     * two DTOs with the same plu give items with equal ids.
     */
    operator fun invoke(dto: ProductItemDto): ProductItem = with(dto) {
        ProductItem(
            id = plu, //В качестве id используется plu
            plu = plu,
            title = title,
            photo = photo,
            thumbnail = thumbnail,
            quantum = quantum,
            unitName = unitName,
            price = price,
            supplierLabel = supplierLabel,
            supplierCode = SupplierCodeMapper.fromDto(supplierCode),
            standard = standard,
            quantityInBasket = quantityInBasket
        )
    }

}
