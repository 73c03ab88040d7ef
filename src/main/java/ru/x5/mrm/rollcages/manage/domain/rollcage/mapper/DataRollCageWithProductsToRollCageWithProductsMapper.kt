/*
 * Converts a data-layer roll cage with its products into the domain model: fields are copied as
 * they are, the status string becomes an enum, and each product is converted one by one in its
 * original order.
 */
package ru.x5.mrm.rollcages.manage.domain.rollcage.mapper

import ru.x5.mrm.rollcages.manage.data.repository.rollcage.model.DataRollCageWithProducts
import ru.x5.mrm.rollcages.manage.domain.product.mapper.DataRollCageProductToRollCageProductMapper
import ru.x5.mrm.rollcages.manage.domain.rollcage.model.RollCageStatus
import ru.x5.mrm.rollcages.manage.domain.rollcage.model.RollCageWithProducts

/** Преобразует [DataRollCageWithProducts] в [RollCageWithProducts] */
object DataRollCageWithProductsToRollCageWithProductsMapper :
    (DataRollCageWithProducts) -> RollCageWithProducts {

    override fun invoke(dto: DataRollCageWithProducts) = with(dto) {
        // RollCageStatus.of matches the status ignoring case and throws NoSuchElementException for
        // an unknown string, so an unexpected status fails the whole conversion.
        RollCageWithProducts(
            id = id,
            number = number,
            department = department,
            status = RollCageStatus.of(status),
            products = products.map { DataRollCageProductToRollCageProductMapper(it) }
        )
    }

}
