/*
 * Kotlinx-serializable payload carrying a store identifier and a barcode, both plain strings.
 */
package ru.x5.mrm.fivepost.data.api.request

import kotlinx.serialization.Serializable

@Serializable
data class AcceptBagRequest(
    val storeId: String,
    val barcode: String
)
