/*
 * Turns one cart line DTO into the domain CartProduct, building the image through WebImageMapper
 * and converting the string prices into numbers.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.mapper

import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.CartProductDto
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.CartProduct

internal object CartProductMapper {
    operator fun invoke(dto: CartProductDto) = CartProduct(
        id = dto.id,
        plu = dto.plu,
        image = WebImageMapper(dto.photo),
        name = dto.name,
        unitName = dto.unitName,
        price = dto.price.toDoubleOrNull() ?: 0.0,
        totalPrice = dto.totalPrice.toDoubleOrNull() ?: 0.0,
        quantum = dto.quantum,
        quantumPrice = dto.quantumPrice,
        quantityInBasket = dto.quantity,
        writeOffRequestNumber = dto.writeOffRequestNumber
    )
}
