/*
 * Serializable request body holding only a barcode and a store id, both required.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.request

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryObtainCheckRequest(
    val barcode: String,
    val storeId: String
)
