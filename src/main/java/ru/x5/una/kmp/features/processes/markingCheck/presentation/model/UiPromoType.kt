/*
 * Promo status values used as UiMarkingProduct.actionType, five in all.
 */
package ru.x5.una.kmp.features.processes.markingCheck.presentation.model

enum class UiPromoType {
    DISCOUNT, FULL_PRICE, OVERDUE, MARKDOWN_RECOMMENED, NO_INFO
}
