/*
 * Converts a repository product record into the domain RollCageProduct, copying most fields
 * unchanged and turning the raw unit and layout status values into their domain types.
 */
package ru.x5.mrm.rollcages.layout.domain.rollcage.mapper

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.rollcages.layout.data.repository.product.model.DataRollCageProduct
import ru.x5.mrm.rollcages.layout.domain.product.model.ProductLayoutStatus
import ru.x5.mrm.rollcages.layout.domain.product.model.RollCageProduct

internal object DataRollCageProductToRollCageProductMapper :
    (DataRollCageProduct) -> RollCageProduct {
    /**
     * An unit value that ProductUnit.of does not recognise falls back to ProductUnit.ST. The
     * layout status gets no fallback here, so an unknown value is handled however
     * ProductLayoutStatus.of handles it.
     */
    override fun invoke(dto: DataRollCageProduct) = RollCageProduct(
        plu = dto.plu,
        name = dto.name,
        merchGroupId = dto.merchGroupId,
        category = dto.category,
        postedQuantity = dto.postedQuantity,
        quantity = dto.quantity,
        unit = ProductUnit.of(dto.unit) ?: ProductUnit.ST,
        sellingPrice = dto.sellingPrice,
        regularPrice = dto.regularPrice,
        layoutStatus = ProductLayoutStatus.of(dto.layoutStatus),
        photoThumbnail = dto.photoThumbnail,
        photoFullSize = dto.photoFullSize
    )
}
