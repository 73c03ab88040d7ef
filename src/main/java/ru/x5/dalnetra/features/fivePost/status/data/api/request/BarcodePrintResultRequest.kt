/*
 * Holds a cargo's barcode print result at a store, for serialization with kotlinx.serialization.
 */
package ru.x5.dalnetra.features.fivePost.status.data.api.request

import kotlinx.serialization.Serializable

/**
 * Printer type, paper type and error description may be null; the other fields are required.
 */
@Serializable
internal data class BarcodePrintResultRequest(
    val cargoId: String,
    val storeId: String,
    val printerType: String?,
    val paperType: String?,
    val printResult: Boolean,
    val errorDescription: String?,
)
