package ru.x5.mrm.printPriceTag.domain.mapper

import java.util.UUID

import ru.x5.mrm.core.model.ProductPriceTag
import ru.x5.mrm.printPriceTag.domain.model.PriceTag

internal object PriceTagMapper : (@JvmSuppressWildcards List<ProductPriceTag>) -> List<@JvmSuppressWildcards PriceTag> {
    override fun invoke(productPriceTagList: List<ProductPriceTag>): List<PriceTag> {
        return productPriceTagList.map {
            // Each tag gets a fresh random id per call; the layout type name passes through
            // unparsed as layoutTypeName.
            PriceTag(
                id = UUID.randomUUID().toString(),
                plu = it.plu,
                name = it.name,
                photoUrl = it.photoUrl,
                layoutTypeName = it.layoutTypeName
            )
        }
    }
}
