/*
 * Serializable result of releasing a receipt: its id, with an optional message and optional print
 * documents.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ReceiptReleaseInfo(
    val receiptId: Long,
    val message: String?,
    val printDocs: List<ReceiptPrintDoc>?
)
