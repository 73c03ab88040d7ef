/*
 * Serializable request pairing a barcode and store with one of three entry modes, the enum nested
 * here so it serializes with the request.
 */
package ru.x5.dalnetra.features.fivePost.status.data.api.request

import kotlinx.serialization.Serializable

@Serializable
internal data class DeliveryInfoRequest(
    val barcode: String,
    val storeId: String,
    val entryMode: EntryMode,
) {
    @Serializable
    enum class EntryMode {
        MANUAL,
        SCANNER,
        AUTO,
    }
}
