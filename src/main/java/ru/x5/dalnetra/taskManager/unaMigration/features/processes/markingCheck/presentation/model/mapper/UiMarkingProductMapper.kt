/*
 * Converts a domain MarkingProduct into the UiMarkingProduct the screen renders. The header text
 * is built first, because the decision to show the price reads it together with the mapped promo
 * type. Date strings are parsed, the notification type falls back to OK, and the action is mapped
 * through the sibling mappers.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.model.mapper

import ru.x5.dalnetra.platform.core.formatting.text.decimalFormat
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.domain.model.MarkingProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.domain.model.PromoType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.model.UiInnerMarkingNotificationType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.model.UiMarkingProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.model.UiPromoType

/**
 * Matched ignoring case anywhere inside the header, so a header with a discount suffix appended
 * still matches.
 */
private const val WRITE_OFF_HEADER = "Снимите товар с реализации."

internal object UiMarkingProductMapper {

    operator fun invoke(markingProduct: MarkingProduct): UiMarkingProduct {
        val headerNotification = getHeaderNotificationText(markingProduct)
        val actionType = UiPromoTypeMapper(markingProduct.promoType)
        // Needs the finished header, so it must run after getHeaderNotificationText.
        val showPriceAmount = retrieveShowPrice(
            markingProduct.priceAmount,
            actionType,
            headerNotification
        )
        return UiMarkingProduct(
            plu = markingProduct.plu,
            name = markingProduct.name,
            actionType = actionType,
            shelfLifeDateTime = markingProduct.shelfLifeDateTime?.let {
                // A string that does not fit the day-month-year time pattern fails here; a null
                // string skips parsing and stays null.
                LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(
                    it
                )
            },
            manufactureDateTime = markingProduct.manufactureDateTime?.let {
                LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(
                    it
                )
            },
            discountAmount = markingProduct.discountAmount,
            priceAmount = markingProduct.priceAmount,
            typeNotification = UiInnerMarkingNotificationTypeMapper(markingProduct.typeNotification)
                ?: UiInnerMarkingNotificationType.OK,
            headerNotification = headerNotification,
            notification = markingProduct.notification,
            photoUrl = markingProduct.photoUrl,
            uiMarkingAction = UiMarkingActionMapper(markingProduct.markingAction),
            showPriceAmount = showPriceAmount
        )
    }


    /**
     * The first matching branch wins. DISCOUNT with 15f gives "Скидка 15%. Наклейте на этот товар
     * стикер". OVERDUE with 15f and header "X" gives "X Скидка 15%". Any type with 0f returns the
     * domain header unchanged.
     */
    fun getHeaderNotificationText(markingProduct: MarkingProduct): String {
        // Computed even when unused. The "#" pattern prints no fraction digits, so 15.0f shows as
        // 15.
        val discountSize = decimalFormat("#").format(markingProduct.discountAmount)
        return when {
            // For a DISCOUNT product, this branch replaces the domain header entirely instead of
            // extending it.
            markingProduct.promoType == PromoType.DISCOUNT && markingProduct.discountAmount != 0f -> {
                "Скидка $discountSize%. Наклейте на этот товар стикер"
            }
            markingProduct.discountAmount != 0f -> {
                markingProduct.headerNotification + " Скидка $discountSize%"
            }
            else -> {
                markingProduct.headerNotification
            }
        }
    }
}

// The price is hidden when there is none or when a product without promo info must be withdrawn from sale.
private fun retrieveShowPrice(
    priceAmount: Float,
    actionType: UiPromoType,
    headerNotification: String
): Boolean {
    // Example: NO_INFO with header "Снимите товар с реализации. Скидка 10%" matches, so the price
    // is hidden even when priceAmount is 120f.
    val checkForSpecificWriteOffHeaderAndNoInfoPromo =
        actionType == UiPromoType.NO_INFO && headerNotification.contains(WRITE_OFF_HEADER, true)
    // A zero or negative price also hides it.
    return priceAmount > 0 && !checkForSpecificWriteOffHeaderAndNoInfoPromo
}
