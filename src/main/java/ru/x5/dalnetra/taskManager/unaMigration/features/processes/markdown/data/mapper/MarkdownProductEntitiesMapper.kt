/*
 * Combines markdown product responses with price check responses into database entities. Each
 * product is first mapped on its own, then enriched by the price check whose article equals its
 * plu. The result keeps the order and count of the product list, and price checks matching no
 * product are ignored.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.MarkdownProductEntity
import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckResponse
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model.MarkdownProductResponse

object MarkdownProductEntitiesMapper {
    operator fun invoke(
        productMarkdownResponses: List<MarkdownProductResponse>,
        priceCheckResponses: List<PriceCheckResponse>,
    ): List<MarkdownProductEntity> {
        // Each product runs its own linear search, so the work grows with the product count times
        // the price check count.
        return productMarkdownResponses.map { markdownProductResponse ->
            val productEntity =
                MarkdownProductEntityMapper.invoke(
                    productMarkdownResponse = markdownProductResponse
                )
            // A price check matches when its article equals the plu, and the first match wins. No
            // match gives null, which sets notFoundInGk.
            val priceCheckResponse = priceCheckResponses.find { priceCheckResponse ->
                priceCheckResponse.article == markdownProductResponse.plu
            }
            productEntity.updateWithPriceCheckResponse(priceCheckResponse)
        }
    }

    /**
     * Returns a copy in which plu, name and unit keep their earlier values when the price check
     * lacks them. Category, stock, prices, weight, alcohol set size and minimum retail price are
     * overwritten and become null without a match. The markdown type comes from the same response.
     * markdownAllowed needs an explicit true, and notFoundInGk is true only when there is no
     * match.
     */
    private fun MarkdownProductEntity.updateWithPriceCheckResponse(priceCheckResponse: PriceCheckResponse?): MarkdownProductEntity {
        return copy(
            plu = priceCheckResponse?.article ?: plu,
            name = priceCheckResponse?.fullName ?: name,
            categoryCode = priceCheckResponse?.merchandiseGroupUI2Id,
            categoryName = priceCheckResponse?.merchandiseGroupUI2Name,
            markdownType = MarkdownProductTypeMapper.invoke(priceCheckResponse).name,
            markdownAllowed = priceCheckResponse?.createMarkdownAllowed == true,
            unit = ProductUnit.of(priceCheckResponse?.unitOfMeasureCode)?.name ?: this.unit,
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
}
