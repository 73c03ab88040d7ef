/*
 * Serializable set of price statuses, each encoded by its constant name since none is renamed.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request

import kotlinx.serialization.Serializable

@Serializable
enum class PricesStatusesRequest {
    NEW,
    PRINTED,
    DONE,
    DISABLED,
    ERROR,
    NEW_FROM_TOMORROW,
    ACTIVE
}
