/*
 * Serializable report of a cargo's barcode print outcome at a store, with nullable printer, paper
 * and error details.
 */
package ru.x5.mrm.fivepost.data.api.request

import kotlinx.serialization.Serializable

@Serializable
data class BarcodePrintResultRequest(
    val cargoId: String,
    val storeId: String,
    val printerType: String?,
    val paperType: String?,
    val printResult: Boolean,
    val errorDescription: String?
)
