/*
 * Builds a Product from a price check response, which carries more than an item lookup: UI2
 * category, child card price, minimum retail price, last sale and delivery dates, orderability and
 * verification status. The price tag action is derived from orderability, verification status,
 * stock and selling price through the shared helper, and only when its inputs are present. Null
 * responses go through the inherited invoke fallback.
 */
package ru.x5.mrm.commonScanner.single.domain.mapper.product

import ru.x5.mrm.commonScanner.single.domain.model.Product
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.model.ShelfLife
import ru.x5.mrm.core.model.ShelfLifeUnit
import ru.x5.mrm.gk.helper.PriceTagActionHelper
import ru.x5.mrm.gk.helper.PriceTagActionType
import ru.x5.mrm.gk.helper.ProductVerificationStatus
import ru.x5.mrm.gk.helper.PromotionHelper
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.gk.model.priceCheck.VerificationStatus
import ru.x5.mrm.markdown.domain.MarkdownProductType
import ru.x5.mrm.markdown.domain.getAffordancesToUnitOfMeasureCodeModel

object PriceCheckResponsesToProductMapper : ResponseToProductMapper<PriceCheckResponse>(PromotionHelper(), PriceTagActionHelper()) {

    /**
     * isOrderable defaults to true when the flag is missing, but the price tag type gets the raw
     * flag. So a response without the flag is orderable yet has no price tag type. Both dates are
     * parsed with the day-month-year time pattern, and a null text gives a null date.
     */
    override fun map(response: PriceCheckResponse): Product = Product(
        "",
        name = response.fullName,
        plu = response.article,
        categoryCode = response.merchandiseGroupId,
        categoryUI2Code = response.merchandiseGroupUI2Id,
        categoryName = response.merchandiseGroupUI2Name,
        stock = response.stock,
        unit = ProductUnit.of(response.unitOfMeasureCode) ?: ProductUnit.ST,
        sellingPrice = response.sellingPrice,
        regularPrice = response.regularPrice,
        oldPrice = response.barcode?.price,
        childCardPrice = response.childCardPrice,
        minRetailPrice = response.mrp,
        priceTagType = definePriceTagActionType(
            isOrderable = response.isOrderableFlag,
            verificationStatus = response.verificationStatus,
            stock = response.stock,
            sellingPrice = response.sellingPrice,
        ),
        promotion = promotionHelper.getType(response.promo),
        isCreateMarkdownAllowed = response.createMarkdownAllowed ?: true,
        markdownDays = DEFAULT_MARKDOWN_DAYS,
        markdownProductType = MarkdownProductType.defineMarkdownType(response.getAffordancesToUnitOfMeasureCodeModel()),
        minMarkdownPrice = response.minMarkdownPrice,
        weightInBarcode = response.barcode?.netWeight,
        // NOTE последняя продажа
        lastSell = response.lastSaleDateTime?.let { parse(it, DateTimePattern.DD_MM_YYYY_HH_MM_SS) },
        // NOTE поставка
        lastIncoming = response.deliveryDateTime?.let { parse(it, DateTimePattern.DD_MM_YYYY_HH_MM_SS) },
        shelfLife = response.shelfLife?.let { ShelfLife(ShelfLifeUnit.DAY, it) },
        isOrderable = response.isOrderableFlag ?: true,
        verificationStatus = ProductVerificationStatus.of(response.verificationStatus),
    )

    /**
     * Returns null unless orderability, verification status and stock are all known; selling price
     * may still be null. For example, stock null with a status present gives null, while stock 0
     * with both present still asks the helper.
     */
    private fun definePriceTagActionType(
        isOrderable: Boolean?,
        verificationStatus: VerificationStatus?,
        stock: Float?,
        sellingPrice: Float?
    ): PriceTagActionType? {
        // These checks smart-cast the three values to non-null types before they are passed on.
        return if (isOrderable != null &&
            verificationStatus != null &&
            stock != null
        ) {
            // The helper is the one given to the base class constructor.
            priceTagActionHelper.getType(
                isOrderableFlag = isOrderable,
                status = verificationStatus,
                stock = stock,
                sellingPrice = sellingPrice,
            )
        } else null
    }
}
