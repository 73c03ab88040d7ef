/*
 * Holds one non-nullable type string, so decoding fails when it is absent.
 */
package ru.x5.dalnetra.aura.common.features.products.data.api.response

import kotlinx.serialization.Serializable

@Serializable
internal class GKBarcodeTypeResponse(
    val type: String,
)
