/*
 * Common contract for receipt responses: required id and documents, nullable type and supplier.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

interface AbsReceiptResponse {

    val type: TypeResponse?

    val supplierName: String?

    val id: Long

    val documents: DocumentsResponse
}
