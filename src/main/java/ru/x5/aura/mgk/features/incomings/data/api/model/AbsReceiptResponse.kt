package ru.x5.aura.mgk.features.incomings.data.api.model

interface AbsReceiptResponse {

    /**
     * Nullable, so callers must handle a receipt response that carries no type.
     */
    fun getType(): TypeResponse?

    fun getSupplierName(): String

    fun getId(): Long

    fun getDocuments(): DocumentsResponse
}
