/*
 * Turns one defect position from an act response into a database defect row tied to a given act.
 * Most fields are copied one to one, some under new names: article becomes plu, defectCount
 * becomes count, commentary becomes comment, defectCharacteristic becomes type and defectPercent
 * becomes percent.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementDefectEntity
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.ActDisagreementPositionResponse

@Deprecated("")
internal object ActDisagreementDetailsDefectEntityListMapper {

    /**
     * The caller supplies actId, so every position of one response can be given the same act id.
     * No response value is checked or defaulted here; each is passed through as received.
     */
    operator fun invoke(
        actId: Long,
        response: ActDisagreementPositionResponse
    ): ActDisagreementDefectEntity {
        // id is always 0L here. The server's id is kept in serverId, and actId comes from
        // the actId argument, not from the response.
        return ActDisagreementDefectEntity(
            id = 0L,
            serverId = response.id,
            actId = actId,
            plu = response.article,
            count = response.defectCount,
            name = response.itemName,
            unit = response.unitOfMeasureCode,
            type = response.defectCharacteristic,
            status = response.status,
            comment = response.commentary,
            supplierName = response.supplierName,
            palletNumber = response.palletNumber,
            palletId = response.palletId,
            availableQuantity = response.availableQuantity,
            productionDateTime = response.productionDateTime,
            expirationDateTime = response.expirationDateTime,
            percent = response.defectPercent,
            expirationUnitCount = response.expirationUnitCount,
            expirationUnitType = response.expirationUnitType
        )
    }
}
