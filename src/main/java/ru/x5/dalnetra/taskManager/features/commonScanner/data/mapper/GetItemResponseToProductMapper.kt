/*
 * Builds the commonScanner Product from a products ItemResponse, renaming fields and filling in
 * defaults where the response leaves values out. Date and shelf-life conversion go through
 * parseDateTime and createShelfLife, inherited from ResponseToProductMapper, and the markdown
 * category is worked out by MarkdownTypeMapper.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.mapper

import ru.x5.dalnetra.aura.common.features.products.data.api.response.ItemResponse
import ru.x5.dalnetra.aura.common.features.products.data.mapper.PromoResponseToPromotionMapper
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model.getAffordancesToUnitOfMeasureCodeModel
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.Product

object GetItemResponseToProductMapper : ResponseToProductMapper<ItemResponse>() {
    override fun map(response: ItemResponse): Product {
        // The id is left empty here. A missing or unrecognised unit code falls back to
        // ProductUnit.ST, and a missing markdown flag counts as allowed. markdownDays is fixed at
        // 5 whatever the response says, and both plu and article take response.article. oldPrice
        // and weightInBarcode come from the barcode block, so both are null when there is no
        // barcode.
        return Product(
            id = "",
            name = response.fullName,
            categoryCode = response.merchandiseGroupId,
            plu = response.article,
            stock = response.stock,
            unit = ProductUnit.of(response.unitOfMeasureCode) ?: ProductUnit.ST,
            sellingPrice = response.sellingPrice,
            regularPrice = response.regularPrice,
            oldPrice = response.barcode?.price,
            promotion = response.promo?.let(PromoResponseToPromotionMapper::invoke),
            isCreateMarkdownAllowed = response.createMarkdownAllowed ?: true,
            markdownDays = 5,
            markdownProductType = MarkdownTypeMapper(response.getAffordancesToUnitOfMeasureCodeModel()),
            minRetailPrice = response.minMarkdownPrice,
            weightInBarcode = response.barcode?.netWeight,
            lastIncoming = parseDateTime(response.nextIncoming?.deliveryDateTime),
            shelfLife = createShelfLife(response.shelfLife),
            affordances = response.affordances ?: emptyList(),
            articleOfSingle = response.articleOfSingle,
            article = response.article
        )
    }
}
