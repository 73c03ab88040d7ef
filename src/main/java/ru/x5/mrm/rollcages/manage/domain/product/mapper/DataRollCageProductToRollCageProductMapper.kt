/*
 * Converts a repository DataRollCageProduct into the domain RollCageProduct, copying identity,
 * quantity and photo fields as they are.
 */
package ru.x5.mrm.rollcages.manage.domain.product.mapper

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.rollcages.manage.data.repository.product.model.DataRollCageProduct
import ru.x5.mrm.rollcages.manage.domain.product.model.LayoutProductStatus
import ru.x5.mrm.rollcages.manage.domain.product.model.RollCageProduct

object DataRollCageProductToRollCageProductMapper : (DataRollCageProduct) -> RollCageProduct {
    override fun invoke(dto: DataRollCageProduct): RollCageProduct = with(dto) {
        // Status goes through LayoutProductStatus.of, which throws NoSuchElementException for a
        // string no entry matches. An unrecognised unit, by contrast, only falls back to
        // ProductUnit.ST, and quantity and postedCount stay nullable.
        RollCageProduct(
            plu = plu,
            name = name,
            ui2Code = ui2Code,
            ui3 = ui3,

            quantity = quantity,
            status = LayoutProductStatus.of(status),
            postedCount = postedCount,

            unit = ProductUnit.of(unit) ?: ProductUnit.ST,

            photoThumbnail = photoThumbnail,
            photoFullSize = photoFullSize
        )
    }
}
