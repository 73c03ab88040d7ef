/*
 * Builds one UI stack row from a shelf-life batch. The batch's date-time string is parsed with the
 * DD_MM_YYYY_HH_MM_SS pattern, its quantity becomes a Float, and its action goes through
 * UiExpirationActionMapper; the caller's product unit is attached as given.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo.model.mapper

import ru.x5.una.kmp.features.expirationDates.domain.model.ShelflifeBatch
import ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo.model.UiExpirationDateProductStack
import ru.x5.una.kmp.features.products.common.domain.model.ProductUnit
import ru.x5.una.kmp.utils.date.DateTimePattern
import ru.x5.una.kmp.utils.date.parse

internal object UiExpirationDateProductStackMapper :
    (ShelflifeBatch, ProductUnit) -> UiExpirationDateProductStack? {
    override operator fun invoke(
        shelflifeBatch: ShelflifeBatch,
        productUnit: ProductUnit,
    ): UiExpirationDateProductStack? {
        // A batch without an action yields null, and UiProductInfoMapper's mapNotNull then drops
        // it from every list.
        val shelfLifeAction = shelflifeBatch.action ?: return null

        return UiExpirationDateProductStack(
            expirationDate = shelflifeBatch.shelfLifeDateTime.parse(
                DateTimePattern.DD_MM_YYYY_HH_MM_SS,
            ),
            quantity = shelflifeBatch.quantity.toFloat(),
            productUnit = productUnit,
            uiExpirationAction = UiExpirationActionMapper(shelfLifeAction),
        )
    }
}
