/*
 * Lists the seven states a price record can take.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model

enum class PricesStatuses {
    NEW,
    PRINTED,
    DONE,
    DISABLED,
    ERROR,
    NEW_FROM_TOMORROW,
    ACTIVE
}
