/*
 * Serializable request carrying a store id and bag barcode, both required non-null strings.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.data.api.request

import kotlinx.serialization.Serializable

@Serializable
data class AcceptBagRequest(
    val storeId: String,
    val barcode: String
)
