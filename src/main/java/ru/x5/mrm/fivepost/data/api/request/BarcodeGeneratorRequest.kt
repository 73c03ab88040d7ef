/*
 * Kotlinx-serializable payload whose id property is encoded and decoded under the field name
 * barcode.
 */
package ru.x5.mrm.fivepost.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BarcodeGeneratorRequest(
    @SerialName("barcode")
    val id: String,
)
