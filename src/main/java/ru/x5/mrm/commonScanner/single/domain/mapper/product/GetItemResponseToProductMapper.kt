/*
 * Builds a Product from an item lookup response. Only fields that this response carries are
 * copied; category UI2 code and name, child card price, minimum retail price, price tag type, last
 * sale and verification status are left null. Product is always orderable here, and a null
 * response is handled by the inherited invoke.
 */
package ru.x5.mrm.commonScanner.single.domain.mapper.product

import ru.x5.mrm.commonScanner.single.domain.model.Product
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.model.ShelfLife
import ru.x5.mrm.core.model.ShelfLifeUnit
import ru.x5.mrm.gk.helper.PriceTagActionHelper
import ru.x5.mrm.gk.helper.PromotionHelper
import ru.x5.mrm.gk.model.item.ItemResponse
import ru.x5.mrm.markdown.domain.MarkdownProductType
import ru.x5.mrm.markdown.domain.getAffordancesToUnitOfMeasureCodeModel

object GetItemResponseToProductMapper : ResponseToProductMapper<ItemResponse>(PromotionHelper(), PriceTagActionHelper()) {

    /**
     * The unit falls back to ST when the measure code is not recognised, and markdown creation
     * counts as allowed when the flag is absent. Shelf life is read as a number of days. The
     * incoming date comes from the next incoming delivery and is parsed with the day-month-year
     * time pattern, so a missing delivery gives null.
     */
    override fun map(response: ItemResponse): Product = Product(
        "",
        name = response.fullName,
        plu = response.article,
        categoryCode = response.merchandiseGroupId,
        categoryUI2Code = null,
        categoryName = null,
        stock = response.stock,
        unit = ProductUnit .of(response.unitOfMeasureCode) ?: ProductUnit .ST,
        sellingPrice = response.sellingPrice,
        regularPrice = response.regularPrice,
        oldPrice = response.barcode?.price,
        childCardPrice = null,
        minRetailPrice = null,
        priceTagType = null,
        promotion = promotionHelper.getType(response.promo),
        isCreateMarkdownAllowed = response.createMarkdownAllowed ?: true,
        markdownDays = DEFAULT_MARKDOWN_DAYS,
        markdownProductType = MarkdownProductType.defineMarkdownType(response.getAffordancesToUnitOfMeasureCodeModel()),
        minMarkdownPrice = response.minMarkdownPrice,
        weightInBarcode = response.barcode?.netWeight,
        lastSell = null,
        shelfLife = response.shelfLife?.let { ShelfLife(ShelfLifeUnit.DAY, it) },
        lastIncoming = response.nextIncoming?.deliveryDateTime?.let { parse(it, DateTimePattern.DD_MM_YYYY_HH_MM_SS) },
        isOrderable = true,
        verificationStatus = null,
    )
}
