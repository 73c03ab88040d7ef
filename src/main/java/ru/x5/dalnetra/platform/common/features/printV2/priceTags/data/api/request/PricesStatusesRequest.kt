/*
 * Serializable price statuses; each constant is encoded as its declared name, such as
 * NEW_FROM_TOMORROW.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request

import kotlinx.serialization.Serializable

@Serializable
enum class PricesStatusesRequest {
    NEW, PRINTED, DONE, DISABLED, ERROR, NEW_FROM_TOMORROW, ACTIVE
}
