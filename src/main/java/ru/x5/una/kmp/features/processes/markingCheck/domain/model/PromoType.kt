/*
 * Four promotion states, one of which each MarkingProduct holds in promoType.
 */
package ru.x5.una.kmp.features.processes.markingCheck.domain.model

enum class PromoType {
    DISCOUNT, FULL_PRICE, OVERDUE, NO_INFO
}
