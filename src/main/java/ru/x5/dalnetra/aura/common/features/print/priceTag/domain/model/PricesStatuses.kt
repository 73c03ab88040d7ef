/*
 * Enumerates the statuses a price can be in; ordinals follow declaration order, so reordering
 * changes them.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model

enum class PricesStatuses {
    NEW,
    PRINTED,
    DONE,
    DISABLED,
    ERROR,
    NEW_FROM_TOMORROW,
    ACTIVE
}
