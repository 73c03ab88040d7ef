/*
 * Serializable price tag status values; unknown names fail decoding by default.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.response

import kotlinx.serialization.Serializable

@Serializable
enum class PriceTagStatusResponse {
    NEW,
    ACTIVE,
    EXPIRED,
    DELETED
}
