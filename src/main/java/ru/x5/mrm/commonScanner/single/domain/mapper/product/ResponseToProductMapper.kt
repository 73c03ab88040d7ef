/*
 * Base for the response-to-Product mappers. Subclasses supply map, and callers use invoke, which
 * maps a present response. A null response becomes a default product with unit ST, markdown
 * allowed, the default markdown days and orderable set. Two helpers turn a nullable day count into
 * a ShelfLife and a nullable date text into a LocalDateTime.
 */
package ru.x5.mrm.commonScanner.single.domain.mapper.product

import java.time.LocalDateTime

import ru.x5.mrm.commonScanner.single.domain.model.Product
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.model.ShelfLife
import ru.x5.mrm.core.model.ShelfLifeUnit
import ru.x5.mrm.gk.helper.PriceTagActionHelper
import ru.x5.mrm.gk.helper.PromotionHelper

abstract class ResponseToProductMapper<T>(
    protected val promotionHelper: PromotionHelper,
    protected val priceTagActionHelper: PriceTagActionHelper,
) {
    protected fun createShelfLife(shelfLife: Int?): ShelfLife? = shelfLife?.let {
        ShelfLife(
            unit = ShelfLifeUnit.DAY,
            value = it,
        )
    }

    /**
     * Protected, so code outside goes through invoke instead.
     */
    protected abstract fun map(response: T): Product

    /**
     * Parses with the day-month-year time pattern; null input gives null.
     */
    protected fun parseDateTime(dateTime: String?): LocalDateTime? {
        return dateTime?.let { parse(it, DateTimePattern.DD_MM_YYYY_HH_MM_SS) }
    }

    // Falls back to an empty product when there is no response
    operator fun invoke(response: T?): Product = response
        ?.let { map(it) }
        ?: Product(
            "",
            unit = ProductUnit.ST,
            isCreateMarkdownAllowed = true,
            markdownDays = DEFAULT_MARKDOWN_DAYS,
            isOrderable = true,
        )
}
