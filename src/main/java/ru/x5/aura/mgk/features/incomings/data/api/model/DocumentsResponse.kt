/*
 * Serializable response holding two nullable document flags and nullable waybill, veterinary
 * certificate and packing list sub-responses.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class DocumentsResponse(
    val hasUniversalTransferDocument: Boolean?,
    val waybill: WaybillResponse?,
    val hasElectronicPackingList: Boolean?,
    val veterinaryCertificates: VeterinaryCertificateResponse?,
    val packingList: PackingListResponse?
)
