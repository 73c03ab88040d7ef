/*
 * Display-side promo categories, filled one-to-one from the domain PromoType by UiPromoTypeMapper.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.model

enum class UiPromoType {
    DISCOUNT,
    FULL_PRICE,
    OVERDUE,
    MARKDOWN_RECOMMENED,
    NO_INFO
}
