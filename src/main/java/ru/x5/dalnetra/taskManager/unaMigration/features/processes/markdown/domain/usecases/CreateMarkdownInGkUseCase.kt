/*
 * Creates markdowns in GK by passing the product's PLU, prices, quantity, scanned CIS codes,
 * single stamps, stamp sets and expiration data to one repository call, and returns the
 * MarkdownInGK list it yields.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownInGK
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkedProductWithExpirationDate
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.repository.MarkdownRepository

@Deprecated(message = "")
class CreateMarkdownInGkUseCase(private val repository: MarkdownRepository) {
    /**
     * Only barcode has a default (null), and it sits before the last two parameters, so a caller
     * that leaves it out must pass markedProductWithExpirationDateList and
     * isExpirationPermissionGranted by name; regularPrice may be null while markdownPrice and
     * quantity may not.
     */
    suspend operator fun invoke(
        plu: String,
        markdownPrice: Float,
        regularPrice: Float?,
        quantity: Float,
        cises: List<String>,
        stamps: List<String>,
        setsStamps: List<List<String>>,
        barcode: String? = null,
        markedProductWithExpirationDateList: List<MarkedProductWithExpirationDate>,
        isExpirationPermissionGranted: Boolean
    ): List<MarkdownInGK> =
        repository.createMarkdownInGk(
            plu = plu,
            markdownPrice = markdownPrice,
            regularPrice = regularPrice,
            quantity = quantity,
            cises = cises,
            stamps = stamps,
            setsStamps = setsStamps,
            barcode = barcode,
            markedProductWithExpirationDateList = markedProductWithExpirationDateList,
            isExpirationPermissionGranted = isExpirationPermissionGranted
        )
}
