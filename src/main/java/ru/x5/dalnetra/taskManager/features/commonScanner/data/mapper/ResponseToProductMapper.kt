/*
 * Base for mappers that turn a response of type T into a Product. Subclasses implement map,
 * callers go through invoke, and the shared helpers convert shelf-life days and date-time strings.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.mapper

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.Product
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ShelfLife
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ShelfLifeUnit

abstract class ResponseToProductMapper<T> {
    protected abstract fun map(response: T): Product

    operator fun invoke(response: T?): Product {
        return if (response != null) {
            map(response)
        } else {
            // A null response yields a placeholder with an empty id, unit ST, markdown allowed,
            // DEFAULT_MARKDOWN_DAYS and orderable, matching the fallbacks in
            // PriceCheckResponsesToProductMapper. Other fields keep Product's defaults.
            Product(
                id = "",
                unit = ProductUnit.ST,
                isCreateMarkdownAllowed = true,
                markdownDays = DEFAULT_MARKDOWN_DAYS,
                isOrderable = true
            )
        }
    }

    protected fun createShelfLife(shelfLife: Int?): ShelfLife? {
        // Shelf life is always counted in days: for example, 30 becomes ShelfLife(DAY, 30).
        return shelfLife?.let { ShelfLife(ShelfLifeUnit.DAY, it) }
    }

    protected fun parseDateTime(dateTime: String?): LocalDateTime? {
        // Parses with LocalDateTimeFormat's dd_MM_yyyy_hh_mm_ss pattern; null input returns null
        // without parsing.
        return dateTime?.let { LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(it) }
    }
}
