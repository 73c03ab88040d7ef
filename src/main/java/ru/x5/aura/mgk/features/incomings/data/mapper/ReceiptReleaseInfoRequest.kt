/*
 * Pairs a receipt id with its release response as one mapper input.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper

import ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptReleaseResponse

internal data class ReceiptReleaseInfoRequest(
    val receiptId: Long,
    val response: ReceiptReleaseResponse
)
