/*
 * Converts a marking item response into the data-layer product model. Identifiers, amounts and
 * texts are copied as they are, the two date-time strings are parsed with one fixed day-month-year
 * pattern, and the promo string is turned into an action type.
 */
package ru.x5.mrm.checks.innerMarkingCheck.data.model.mapper

import ru.x5.mrm.checks.innerMarkingCheck.data.model.DataInnerMarkingActionType
import ru.x5.mrm.checks.innerMarkingCheck.data.model.DataInnerMarkingActionType.DISCOUNT
import ru.x5.mrm.checks.innerMarkingCheck.data.model.DataInnerMarkingActionType.FULL_PRICE
import ru.x5.mrm.checks.innerMarkingCheck.data.model.DataInnerMarkingActionType.NO_INFO
import ru.x5.mrm.checks.innerMarkingCheck.data.model.DataInnerMarkingActionType.OVERDUE
import ru.x5.mrm.checks.innerMarkingCheck.data.model.DataInnerMarkingProduct
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.gk.model.kitchenFactory.MarkingItemResponse

/**
 * Compared against the uppercased promo value, so these must stay in upper case.
 */
private const val TYPE_DISCOUNT = "DISCOUNT"
private const val TYPE_FULL_PRICE = "FULL_PRICE"
private const val TYPE_OVERDUE = "OVERDUE"

/**
 * Declared as a function type, so callers can pass the object wherever a response-to-product
 * function is expected.
 */
internal object DataInnerMarkingProductMapper : (MarkingItemResponse) -> DataInnerMarkingProduct {
    /**
     * A null date string stays null instead of being parsed, while the notification's type, header
     * and text are read without a null check.
     */
    override fun invoke(response: MarkingItemResponse): DataInnerMarkingProduct = DataInnerMarkingProduct(
        plu = response.article,
        ean = response.ean,
        name = response.itemName,
        actionType = response.promo.mapActionType(),
        shelfLifeDateTime = response.shelfLifeDateTime?.parse(dateTimePattern = DateTimePattern.DD_MM_YYYY_HH_MM_SS),
        manufactureDateTime = response.manufactureDateTime?.parse(dateTimePattern = DateTimePattern.DD_MM_YYYY_HH_MM_SS),
        discountAmount = response.discountAmount,
        priceAmount = response.priceAmount,
        recommendationForNextAction = response.text,
        typeNotification = response.notification.type,
        headerNotification = response.notification.header,
        notification = response.notification.text
    )

    /**
     * Matching ignores case, so "overdue" or "Overdue" gives OVERDUE, and any other value,
     * including an empty string, falls back to NO_INFO.
     */
    private fun String.mapActionType(): DataInnerMarkingActionType = when (uppercase()) {
        TYPE_OVERDUE -> OVERDUE
        TYPE_FULL_PRICE -> FULL_PRICE
        TYPE_DISCOUNT -> DISCOUNT
        else -> NO_INFO
    }
}
