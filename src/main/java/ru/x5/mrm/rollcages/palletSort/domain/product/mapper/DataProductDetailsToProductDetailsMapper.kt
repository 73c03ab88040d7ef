/*
 * Converts a data-layer product details record into the domain ProductDetails. Most fields are
 * copied as they are, while the raw unit and status strings are turned into enums.
 */
package ru.x5.mrm.rollcages.palletSort.domain.product.mapper

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.rollcages.palletSort.data.repository.product.model.DataProductDetails
import ru.x5.mrm.rollcages.palletSort.domain.product.model.ProductDetails
import ru.x5.mrm.rollcages.palletSort.domain.product.model.ProductStatus

object DataProductDetailsToProductDetailsMapper : (DataProductDetails) -> ProductDetails {
    override fun invoke(dto: DataProductDetails): ProductDetails {
        return with(dto) {
            // An unrecognised unit string falls back to ProductUnit.ST, but status has no
            // fallback: ProductStatus.of throws when the string matches neither to_scan nor
            // scanned, so the whole conversion fails.
            ProductDetails(
                id = id,
                rollCageId = rollCageId,
                name = name,
                plu = plu,
                category = category,
                photo = photo,
                unit = ProductUnit.of(unit) ?: ProductUnit.ST,
                stock = stock,
                quantity = quantity,
                releaseDate = releaseDate,
                expirationDate = expirationDate,
                status = ProductStatus.of(status),
                rollCageNumber = rollCageNumber
            )
        }
    }
}
