/*
 * Maps each price-check response to one GKProduct, keeping the order, so an empty list gives an
 * empty list. As an object that implements the function type, it can be passed wherever a
 * list-mapping function is expected.
 */
package ru.x5.mrm.markdown.domain

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse

object PriceCheckResponsesToGKProductMapper : (List<PriceCheckResponse>) -> List<GKProduct> {
    override fun invoke(responses: List<PriceCheckResponse>): List<GKProduct> =
        responses.map { resp ->
            GKProduct(
                plu = resp.article,
                name = resp.fullName,
                categoryCode = resp.merchandiseGroupUI2Id,
                categoryName = resp.merchandiseGroupUI2Name,
                categoryCodeUI4 = resp.merchandiseGroupId,
                stock = resp.stock,
                unit = ProductUnit.of(resp.unitOfMeasureCode),
                markdownType = MarkdownProductType.defineMarkdownType(resp.getAffordancesToUnitOfMeasureCodeModel()),
                createMarkdownAllowed = resp.createMarkdownAllowed ?: false,
                regularPrice = resp.regularPrice,
                sellingPrice = resp.sellingPrice,
                minMarkdownPrice = resp.minMarkdownPrice,
                maxMarkdownPrice = resp.maxMarkdownPrice,
                weightInBarcode = resp.barcode?.netWeight,
                minRetailPrice = resp.mrp,
                alcoholSetSize = resp.sizeOfAlcoholSet
            )
        }
}
