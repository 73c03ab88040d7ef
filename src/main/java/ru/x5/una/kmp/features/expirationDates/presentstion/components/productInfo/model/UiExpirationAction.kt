/*
 * Enumerates the three actions a product's actions set can hold.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo.model

enum class UiExpirationAction {
    MARKDOWN, WRITE_OFF, DISCOUNT
}
