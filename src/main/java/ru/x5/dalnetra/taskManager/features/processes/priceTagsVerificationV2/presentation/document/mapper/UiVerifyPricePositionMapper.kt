/*
 * Converts a domain price-verification position into the UI record, turning id, price and stock
 * into text and reducing the domain status to a UI status that also depends on stock. The private
 * status mapper is used only by this extension.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.mapper

import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.VerifyPricePosition
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.model.UiVerifyPricePosition

/**
 * countCopy keeps its default of 1, and the raw stock number is passed to the status mapper.
 */
fun VerifyPricePosition.toUiVerifyPricePosition() =
    UiVerifyPricePosition(
        id = positionId.toString(),
        name = name,
        plu = plu,
        price = price.toString(),
        stock = stock.toString(),
        productUnit = retailSelling,
        status = this.verificationStatus.toUiStatus(stock),
        printed = printed,
        photoUrl = photoUrl
    )

// Checked price tags count as "no product" unless there is positive stock.
private fun VerifyPricePosition.VerificationStatus.toUiStatus(
    stock: Double?
) = when (this) {
    // For example, stock 3.0 gives CORRECT, while stock 0.0 or null gives NO_PRODUCT.
    VerifyPricePosition.VerificationStatus.PRICE_TAG_CORRECT -> if (stock != null && stock > 0) UiVerifyPricePosition.VerificationStatus.CORRECT else UiVerifyPricePosition.VerificationStatus.NO_PRODUCT
    VerifyPricePosition.VerificationStatus.PRICE_TAG_INCORRECT -> if (stock != null && stock > 0) UiVerifyPricePosition.VerificationStatus.PRINT_AND_REPLACE else UiVerifyPricePosition.VerificationStatus.NO_PRODUCT
    // A missing tag maps to PRINT whatever the stock, and no branch yields PRINTED.
    VerifyPricePosition.VerificationStatus.PRICE_TAG_MISSING -> UiVerifyPricePosition.VerificationStatus.PRINT
    VerifyPricePosition.VerificationStatus.ARTICLE_MISSING -> UiVerifyPricePosition.VerificationStatus.NO_PRODUCT
    VerifyPricePosition.VerificationStatus.NOT_VERIFIED -> UiVerifyPricePosition.VerificationStatus.UNKNOWN
}
