/*
 * Serializable payload pairing a barcode and store id with how that barcode was entered.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.request

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryInfoRequest(
    val barcode: String,
    val storeId: String,
    val entryMode: EntryMode
) {
    @Serializable
    enum class EntryMode {
        /**
         * Constants encode under their declared names, so renaming one changes the transmitted
         * value.
         */
        MANUAL, SCANNER, AUTO
    }
}
