/*
 * Holds one dated product batch for display, deriving an expiry flag and a formatted date from its
 * expiration date.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo.model

import kotlinx.datetime.LocalDateTime
import ru.x5.una.kmp.features.products.common.domain.model.ProductUnit
import ru.x5.una.kmp.utils.date.DateTimePattern
import ru.x5.una.kmp.utils.date.format
import ru.x5.una.kmp.utils.date.now

data class UiExpirationDateProductStack(
    val expirationDate: LocalDateTime,
    val quantity: Float?,
    val productUnit: ProductUnit,
    val uiExpirationAction: UiExpirationAction
) {
    /**
     * Fixed at construction against the current time, so it never refreshes later; body properties
     * are left out of equals.
     */
    val isExpired = expirationDate < LocalDateTime.now()
    val expirationDateString = expirationDate.format(DateTimePattern.DD_MM_YY)
}
