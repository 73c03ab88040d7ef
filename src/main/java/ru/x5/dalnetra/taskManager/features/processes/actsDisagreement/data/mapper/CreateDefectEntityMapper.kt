package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementDefectEntity
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.ActDisagreementPositionResponse

@Deprecated("")
internal object CreateDefectEntityMapper {

    /**
     * actId and localId come from the caller, not the response, while serverId keeps the server's
     * id to link the two. Several names change on the way: article becomes plu, itemName becomes
     * name, defectCharacteristic becomes type.
     */
    operator fun invoke(
        actId: Long,
        localId: Long,
        response: ActDisagreementPositionResponse,
    ): ActDisagreementDefectEntity {
        return ActDisagreementDefectEntity(
            id = localId,
            serverId = response.id,
            actId = actId,
            palletId = response.palletId,
            palletNumber = response.palletNumber,
            plu = response.article,
            name = response.itemName,
            count = response.defectCount,
            availableQuantity = response.availableQuantity,
            unit = response.unitOfMeasureCode,
            productionDateTime = response.productionDateTime,
            expirationDateTime = response.expirationDateTime,
            type = response.defectCharacteristic,
            percent = response.defectPercent,
            comment = response.commentary,
            supplierName = response.supplierName,
            expirationUnitCount = response.expirationUnitCount,
            expirationUnitType = response.expirationUnitType,
            status = response.status,
        )
    }
}
