/*
 * Converts a PriceCheckResponse into the scanner's Product domain model by filling each Product
 * field straight from the response or through a helper mapper in this package. Callers use the
 * invoke inherited from ResponseToProductMapper, which handles a null response and calls map only
 * for a non-null one. The parseDateTime and createShelfLife helpers also come from that base
 * class. The price tag action, verification status, markdown type and promotion are each produced
 * by a separate mapper object.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.mapper

import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckResponse
import ru.x5.dalnetra.aura.common.features.products.data.mapper.PromoResponseToPromotionMapper
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model.getAffordancesToUnitOfMeasureCodeModel
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.Product

/**
 * A stateless singleton, so one instance serves every caller of the inherited invoke.
 */
object PriceCheckResponsesToProductMapper :
    ResponseToProductMapper<PriceCheckResponse>() {

    /**
     * Missing values fall back as follows: an unknown unit code becomes ProductUnit.ST,
     * createMarkdownAllowed and isOrderableFlag default to true, and a null affordances list
     * becomes empty. markdownDays is always DEFAULT_MARKDOWN_DAYS and is never read from the
     * response.
     */
    override fun map(response: PriceCheckResponse): Product {
        // id is always empty here. sellingPrice and regularPrice take their own fields, while
        // oldPrice takes the barcode's price. The date fields and shelf life stay null when
        // absent.
        return Product(
            id = "",
            plu = response.article,
            name = response.fullName,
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
            priceTagType = PriceTagActionMapper.invoke(response),
            promotion = response.promo?.let { PromoResponseToPromotionMapper.invoke(it) },
            isCreateMarkdownAllowed = response.createMarkdownAllowed ?: true,
            markdownDays = DEFAULT_MARKDOWN_DAYS,
            markdownProductType = MarkdownTypeMapper.invoke(response.getAffordancesToUnitOfMeasureCodeModel()),
            minMarkdownPrice = response.minMarkdownPrice,
            weightInBarcode = response.barcode?.netWeight,
            lastSell = response.lastSaleDateTime?.let { parseDateTime(it) },
            lastIncoming = response.deliveryDateTime?.let { parseDateTime(it) },
            shelfLife = response.shelfLife?.let { createShelfLife(it) },
            isOrderable = response.isOrderableFlag ?: true,
            verificationStatus = VerificationStatusResponseMapper.invoke(response.verificationStatus),
            affordances = response.affordances ?: emptyList()
        )
    }
}
