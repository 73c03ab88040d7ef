/*
 * Serializable barcode data with every field nullable: price and net weight as floats,
 * expirationDateTime and layoutCorrect as unparsed strings.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class BarcodeResponse(
    val price: Float?,
    val netWeight: Float?,
    val expirationDateTime: String?,
    val layoutCorrect: String?
)
