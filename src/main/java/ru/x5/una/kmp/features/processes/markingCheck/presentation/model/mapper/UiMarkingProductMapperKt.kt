/*
 * Derives the product header text and decides whether the price is shown.
 */
package ru.x5.una.kmp.features.processes.markingCheck.presentation.model.mapper

import ru.x5.una.kmp.features.processes.markingCheck.domain.model.MarkingProduct
import ru.x5.una.kmp.features.processes.markingCheck.presentation.model.UiPromoType
import ru.x5.una.kmp.utils.text.decimalFormat

internal fun MarkingProduct.getHeaderNotificationText(): String {
    val discountRounded = decimalFormat(pattern = "#").format(discountAmount)
    // Example: header "H" with discount 30f gives "H Скидка 30%", while discount 0f returns the
    // header unchanged.
    return if (discountAmount != 0f) {
        "$headerNotification Скидка $discountRounded%"
    } else {
        headerNotification
    }
}

internal fun retrieveShowPrice(
    priceAmount: Float,
    actionType: UiPromoType,
    headerNotification: String
): Boolean {

    val checkForSpecificWriteOffHeaderAndNoInfoPromo =
        actionType == UiPromoType.NO_INFO && headerNotification.contains(
            WRITE_OFF_HEADER, ignoreCase = true
        )

    // The price is hidden when it is zero or negative, or when the promo is NO_INFO and the header
    // contains the write-off phrase in any letter case.
    return priceAmount > 0f && !checkForSpecificWriteOffHeaderAndNoInfoPromo
}

private const val WRITE_OFF_HEADER = "Снимите товар с реализации."
