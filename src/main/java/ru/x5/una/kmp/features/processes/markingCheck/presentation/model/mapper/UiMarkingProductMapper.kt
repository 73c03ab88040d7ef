/*
 * Builds the screen model for one marked product from its domain form, handing enum conversions to
 * the sibling mappers and combining the derived header text with a price-visibility flag. The
 * header text and promo type are computed first because the price flag depends on both of them.
 */
package ru.x5.una.kmp.features.processes.markingCheck.presentation.model.mapper

import ru.x5.una.kmp.features.processes.markingCheck.domain.model.MarkingProduct
import ru.x5.una.kmp.features.processes.markingCheck.presentation.model.UiInnerMarkingNotificationType
import ru.x5.una.kmp.features.processes.markingCheck.presentation.model.UiMarkingProduct
import ru.x5.una.kmp.utils.date.DateTimePattern
import ru.x5.una.kmp.utils.date.parse

object UiMarkingProductMapper : (MarkingProduct) -> UiMarkingProduct {

    override operator fun invoke(markingProduct: MarkingProduct): UiMarkingProduct {
        // When the discount is non-zero this header already has the discount suffix, and that same
        // text is both displayed and checked for the write-off phrase.
        val headerNotification = markingProduct.getHeaderNotificationText()
        val actionType = UiPromoTypeMapper(markingProduct.promoType)
        val showPriceAmount = retrieveShowPrice(
            priceAmount = markingProduct.priceAmount,
            actionType = actionType,
            headerNotification = headerNotification
        )

        return UiMarkingProduct(
            plu = markingProduct.plu,
            name = markingProduct.name,
            actionType = actionType,
            shelfLifeDateTime = markingProduct.shelfLifeDateTime?.parse(DateTimePattern.DD_MM_YYYY_HH_MM_SS),
            manufactureDateTime = markingProduct.manufactureDateTime?.parse(DateTimePattern.DD_MM_YYYY_HH_MM_SS),
            discountAmount = markingProduct.discountAmount,
            priceAmount = markingProduct.priceAmount,
            typeNotification = UiInnerMarkingNotificationTypeMapper(markingProduct.typeNotification) ?: UiInnerMarkingNotificationType.OK,
            headerNotification = headerNotification,
            notification = markingProduct.notification,
            photoUrl = markingProduct.photoUrl,
            uiMarkingAction = UiMarkingActionMapper(markingProduct.markingAction),
            showPriceAmount = showPriceAmount,
        )
    }
}
