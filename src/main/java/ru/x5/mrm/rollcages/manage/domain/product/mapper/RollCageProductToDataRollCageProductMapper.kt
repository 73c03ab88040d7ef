/*
 * Converts a domain RollCageProduct back into the repository DataRollCageProduct, flattening the
 * unit and status into their stored strings.
 */
package ru.x5.mrm.rollcages.manage.domain.product.mapper

import ru.x5.mrm.rollcages.manage.data.repository.product.model.DataRollCageProduct
import ru.x5.mrm.rollcages.manage.domain.product.model.RollCageProduct

object RollCageProductToDataRollCageProductMapper : (RollCageProduct) -> DataRollCageProduct {
    /**
     * status.value is the string that LayoutProductStatus.of matches when
     * DataRollCageProductToRollCageProductMapper reads the record back, so the status survives the
     * round trip.
     */
    override fun invoke(product: RollCageProduct): DataRollCageProduct = with(product) {
        DataRollCageProduct(
            plu = plu,

            name = name,

            ui2Code = ui2Code,
            ui3 = ui3,

            quantity = quantity,
            status = status.value,
            postedCount = postedCount,

            unit = unit.code,

            photoThumbnail = photoThumbnail,
            photoFullSize = photoFullSize
        )
    }
}
