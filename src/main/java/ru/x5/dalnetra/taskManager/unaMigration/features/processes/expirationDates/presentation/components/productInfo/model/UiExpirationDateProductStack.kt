/*
 * Describes one product stack by expiration date, quantity, unit and UI action, and flags whether
 * it has expired.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo.model

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.platform.core.formatting.time.now

data class UiExpirationDateProductStack(
    val expirationDate: LocalDateTime,
    val quantity: Float?,
    val productUnit: ProductUnit,
    val uiExpirationAction: UiExpirationAction,
) {

    /**
     * Computed once when the object is built, so it stays false after the date passes until a new
     * instance or copy is made; a date equal to now is not expired.
     */
    val isExpired: Boolean = expirationDate < LocalDateTime.now()
}
