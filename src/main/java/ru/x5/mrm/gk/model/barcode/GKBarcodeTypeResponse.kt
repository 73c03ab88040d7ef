/*
 * Reads a barcode type string from the type key of a JSON response.
 */
package ru.x5.mrm.gk.model.barcode

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GKBarcodeTypeResponse(
    @SerialName(value = "type")
    val type: String
)
