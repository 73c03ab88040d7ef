/*
 * Groups three optional arrival documents in one decoded object; veterinary is read from the JSON
 * key veterinaryCertificates.
 */
package ru.x5.mrm.gk.model.pallet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ArrivalDocsResponse(
    val waybill: ArrivalWaybillResponse?,
    val packingList: ArrivalPackingListResponse?,
    @SerialName("veterinaryCertificates")
    val veterinary: ArrivalVeterinaryResponse?
)
