/*
 * Serializable set of the four price tag statuses, matched by constant name.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.response

import kotlinx.serialization.Serializable

@Serializable
enum class PriceTagStatusResponse {
    NEW, ACTIVE, EXPIRED, DELETED;
}
