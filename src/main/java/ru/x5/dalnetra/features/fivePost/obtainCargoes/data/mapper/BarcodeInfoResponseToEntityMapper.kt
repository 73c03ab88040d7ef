package ru.x5.dalnetra.features.fivePost.obtainCargoes.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.FivePostCargoToObtainEntity
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response.BarcodeInfoResponse

/**
 * The caller's position is stored as position, so each entity records where its response stood
 * in the caller's sequence; the response itself never sets it.
 */
object BarcodeInfoResponseToEntityMapper :
    Function2<Int, BarcodeInfoResponse, FivePostCargoToObtainEntity> {
    override fun invoke(position: Int, response: BarcodeInfoResponse) =
        FivePostCargoToObtainEntity(
            partnerBarcode = response.partnerBarcode,
            omniBarcode = response.omniBarcode,
            clientOrderId = response.clientOrderId,
            partnerName = response.partnerName,
            localizedPointType = response.localizedPointType,
            incidentId = response.incidentId,
            position = position
        )
}
