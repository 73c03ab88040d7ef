/*
 * Converts a product DTO into the domain ProductItem by copying each field one to one. The
 * exceptions are the id and the supplier code, which goes through SupplierCodeMapper.fromDto.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.data.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.model.ProductItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper.SupplierCodeMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.ProductItemDto

object AutoOrderProductItemMapper {

    /**
     * The item id comes from the DTO's own id field, not from plu. A null id throws
     * NullPointerException, so the DTO must carry one; an id of 42 becomes the string "42".
     */
    operator fun invoke(dto: ProductItemDto): ProductItem = with(dto) {
        ProductItem(
            id = id!!.toString(),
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
