/*
 * Builds markdown product entities by merging each markdown API response with its price-check
 * data. Each response first becomes a base entity through MarkdownProductEntityMapper, then gets
 * the price-check entry whose article equals its plu copied over it. Products with no such entry
 * keep their own plu, name and unit and are flagged notFoundInGk.
 */
package ru.x5.mrm.markdown.data

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.database.entities.MarkdownProductEntity
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.markdown.data.api.model.MarkdownProductResponse
import ru.x5.mrm.markdown.domain.MarkdownProductType
import ru.x5.mrm.markdown.domain.getAffordancesToUnitOfMeasureCodeModel

object MarkdownProductEntitiesMapper :
    (List<MarkdownProductResponse>, List<PriceCheckResponse>) -> List<MarkdownProductEntity> {

    override fun invoke(
        productMarkdownResponses: List<MarkdownProductResponse>,
        priceCheckResponses: List<PriceCheckResponse>
    ): List<MarkdownProductEntity> {
        // Output keeps the input order and has one entity per markdown response; price checks
        // whose article matches no plu are dropped.
        return productMarkdownResponses.map { markdownProductResponse ->
            val entity = MarkdownProductEntityMapper(markdownProductResponse)
            // Linear search per product picking the first match only, so a later duplicate article
            // is ignored; with plus "A" and "B" and a price check only for "A", the "B" entity
            // ends with notFoundInGk true.
            val priceCheckResponse =
                priceCheckResponses.firstOrNull { it.article == markdownProductResponse.plu }
            // A null priceCheckResponse still goes through the copy, which resets markdownType
            // from a null affordance model and clears every price field.
            updateWithPriceCheckResponse(entity, priceCheckResponse)
        }
    }

    /**
     * Price-check values win. Without a match, plu, name and unit keep the entity's values, while
     * price, stock and group fields become null, markdownAllowed false and notFoundInGk true. An
     * unrecognised unit code also keeps the entity's unit.
     */
    private fun updateWithPriceCheckResponse(
        entity: MarkdownProductEntity,
        priceCheckResponse: PriceCheckResponse?
    ): MarkdownProductEntity = entity.copy(
        plu = priceCheckResponse?.article ?: entity.plu,
        name = priceCheckResponse?.fullName ?: entity.name,
        categoryCode = priceCheckResponse?.merchandiseGroupUI2Id,
        categoryName = priceCheckResponse?.merchandiseGroupUI2Name,
        markdownType = MarkdownProductType.defineMarkdownType(priceCheckResponse?.getAffordancesToUnitOfMeasureCodeModel()).name,
        markdownAllowed = priceCheckResponse?.createMarkdownAllowed ?: false,
        unit = ProductUnit.of(priceCheckResponse?.unitOfMeasureCode)?.name
            ?: entity.unit,
        stock = priceCheckResponse?.stock,
        regularPrice = priceCheckResponse?.regularPrice,
        sellingPrice = priceCheckResponse?.sellingPrice,
        minMarkdownPrice = priceCheckResponse?.minMarkdownPrice,
        maxMarkdownPrice = priceCheckResponse?.maxMarkdownPrice,
        weight = priceCheckResponse?.barcode?.netWeight,
        alcoholSetSize = priceCheckResponse?.sizeOfAlcoholSet,
        minRetailPrice = priceCheckResponse?.mrp,
        notFoundInGk = priceCheckResponse == null
    )
}
