/*
 * Groups the waybill, packing list and veterinary documents decoded from one JSON object.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each document may be null, and the veterinary one is read from the key veterinaryCertificates.
 */
@Serializable
internal class ArrivalDocsResponse(
    val waybill: ArrivalWaybillResponse?,
    val packingList: ArrivalPackingListResponse?,
    @SerialName("veterinaryCertificates") val veterinary: ArrivalVeterinaryResponse?,
)
