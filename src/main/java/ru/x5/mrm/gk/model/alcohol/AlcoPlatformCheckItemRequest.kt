/*
 * Serializable request pairing a required barcode with a nullable article value.
 */
package ru.x5.mrm.gk.model.alcohol

import kotlinx.serialization.Serializable

@Serializable
class AlcoPlatformCheckItemRequest(
    val barcode: String,
    val article: String?,
)
