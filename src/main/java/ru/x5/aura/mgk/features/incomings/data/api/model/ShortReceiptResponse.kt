/*
 * Receipt summary with id, type, optional supplier name and documents, decoded via
 * kotlinx.serialization.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.Serializable

/**
 * The generated serializer needs TypeResponse and DocumentsResponse to be serializable too.
 */
@Serializable
data class ShortReceiptResponse(
    override val id: Long,
    override val type: TypeResponse,
    override val supplierName: String?,
    override val documents: DocumentsResponse
) : AbsReceiptResponse
