/*
 * Serializable request for delivery info by barcode and store, recording how the barcode was
 * entered.
 */
package ru.x5.mrm.fivepost.data.api.request

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryInfoRequest(
    val barcode: String,
    val storeId: String,
    val entryMode: EntryMode,
) {

    /**
     * Values are serialized by constant name, so renaming one changes the wire value.
     */
    @Serializable
    enum class EntryMode {
        MANUAL,
        SCANNER,
        AUTO,
    }
}
