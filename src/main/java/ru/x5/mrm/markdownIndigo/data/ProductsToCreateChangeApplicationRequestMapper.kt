/*
 * Converts local product models into the request body that creates or changes an application on
 * the server. Numeric fields are rounded, and nulls are replaced with defaults. The comment text
 * is either the user's own text or a string from the provider for the comment type.
 */
package ru.x5.mrm.markdownIndigo.data

import java.time.LocalDateTime
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.round
import ru.x5.mrm.markdownIndigo.data.api.CreateChangeApplicationProductRequest
import ru.x5.mrm.markdownIndigo.data.api.CreateChangeApplicationRequest
import ru.x5.mrm.markdownIndigo.domain.CommentType
import ru.x5.mrm.markdownIndigo.domain.MarkdownApplicationProduct
import ru.x5.mrm.markdownIndigo.provider.MarkdownIndigoProvider

object ProductsToCreateChangeApplicationRequestMapper : (List<MarkdownApplicationProduct>, MarkdownIndigoProvider) -> CreateChangeApplicationRequest {

    /**
     * Quantities are rounded to 3 decimal places, prices and percents to 2.
     */
    private const val MAX_QUANTITY_DECIMAL_SYMBOLS = 3
    private const val MAX_PRICE_DECIMAL_SYMBOLS = 2
    private const val MAX_PERCENT_DECIMAL_SYMBOLS = 2

    override fun invoke(products: List<MarkdownApplicationProduct>, provider: MarkdownIndigoProvider): CreateChangeApplicationRequest {
        // Whenever round gives null, 0f is sent. Missing names, categories and plu become empty
        // strings, and a missing expirationDate is replaced with the current date formatted as
        // year-month-day.
        return CreateChangeApplicationRequest(
            items = products.map { product ->
                CreateChangeApplicationProductRequest(
                    id = product.id,
                    name = product.name.orEmpty(),
                    categoryName = product.categoryName.orEmpty(),
                    plu = product.plu.orEmpty(),
                    stock = product.stock.round(MAX_QUANTITY_DECIMAL_SYMBOLS) ?: 0f,
                    quantity = product.markdownQuantity.round(MAX_QUANTITY_DECIMAL_SYMBOLS) ?: 0f,
                    unit = product.unit.code,
                    expirationDate = (product.expirationDate ?: LocalDateTime.now()).format(DateTimePattern.YYYY_MM_DD),
                    currentPrice = product.currentPrice.round(MAX_PRICE_DECIMAL_SYMBOLS) ?: 0f,
                    newPrice = product.newPrice.round(MAX_PRICE_DECIMAL_SYMBOLS) ?: 0f,
                    percent = product.markdownPercent.round(MAX_PERCENT_DECIMAL_SYMBOLS) ?: 0f,
                    comment = if (product.commentType == CommentType.OTHER) {
                        // Only for OTHER is the user's text sent. When that text is null, a single
                        // space is sent.
                        product.comment ?: " "
                    } else {
                        // Every other comment type is sent as the provider's string for that type.
                        provider.getCommentTypeString(product.commentType)
                    }
                )
            }
        )
    }
}
