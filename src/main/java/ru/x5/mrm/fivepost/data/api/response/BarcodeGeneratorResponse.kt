/*
 * Holds the generated barcode as a single serializable result string.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class BarcodeGeneratorResponse (
    val result: String
)
