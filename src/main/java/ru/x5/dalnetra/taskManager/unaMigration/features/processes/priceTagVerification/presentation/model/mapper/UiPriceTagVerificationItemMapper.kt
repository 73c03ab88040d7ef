/*
 * Converts a domain Product into the UI item for price tag verification. Most fields are copied
 * straight through, and three are derived: the promotion via UiPromotionMapper, a regular price
 * kept only when it differs from the new price, and a UI tag type chosen from the domain tag type.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.model.mapper

import ru.x5.dalnetra.aura.common.features.products.presentation.model.mapper.UiPromotionMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.model.PriceTagType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.model.Product
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.model.UiPriceTagType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.model.UiPriceTagVerificationItem

internal object UiPriceTagVerificationItemMapper  {
    operator fun invoke(
            product: Product
    ) = product.run {
        // Arguments are positional, so their order must match the UiPriceTagVerificationItem
        // constructor; swapping two same-typed values such as oldPrice and newPrice would still
        // compile.
        UiPriceTagVerificationItem(id, plu, name, categoryName, photoThumbnail, oldPrice, newPrice,
                getRegularPriceString(regularPrice, newPrice),
                childCardPrice,
            unit,
                promotion?.let(UiPromotionMapper::invoke),
            when (product.priceTagType) {
                // The when has no else branch, so a new PriceTagType value won't compile until it
                // is mapped here; PRODUCT_WITHOUT_TAG is folded into CHANGE_TAG, so the UI cannot
                // tell them apart.
                PriceTagType.CHANGE_TAG, PriceTagType.PRODUCT_WITHOUT_TAG -> UiPriceTagType.CHANGE_TAG
                PriceTagType.CORRECT_TAG -> UiPriceTagType.CORRECT_TAG
                PriceTagType.CORRECTED_TAG -> UiPriceTagType.PRINTED_TAG
                PriceTagType.REMOVE_TAG -> UiPriceTagType.REMOVE_TAG
                PriceTagType.REMOVED_TAG -> UiPriceTagType.REMOVED_TAG
                PriceTagType.NO_PRODUCT_TAG -> UiPriceTagType.NO_PRODUCT_TAG
                PriceTagType.SCAN_TAG -> UiPriceTagType.SCAN_TAG
            }
        )
    }

    // The regular price is shown only when it differs from the new price.
    private fun getRegularPriceString(regularPrice: Float?, newPrice: Float?): Float? = if (regularPrice != null && newPrice != null && regularPrice != newPrice) {
        // Example: regular 100 and new 80 give 100, while both 80, or either one null, give null;
        // the comparison is exact Float equality.
        regularPrice
    } else {
        null
    }
}
