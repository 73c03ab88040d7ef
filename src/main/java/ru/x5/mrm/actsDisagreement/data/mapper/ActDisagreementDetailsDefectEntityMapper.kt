/*
 * Copies one position response field by field into a defect entity. The act id comes from the
 * caller, not from the response.
 */
package ru.x5.mrm.actsDisagreement.data.mapper

import ru.x5.mrm.actsDisagreement.data.response.ActDisagreementPositionResponse
import ru.x5.mrm.database.entities.ActDisagreementDefectEntity

object ActDisagreementDetailsDefectEntityMapper :
    (Long, ActDisagreementPositionResponse) -> ActDisagreementDefectEntity {

    /**
     * The response id becomes serverId, and several fields change name: article becomes plu,
     * defectCount becomes count, defectPercent becomes percent, defectCharacteristic becomes type,
     * and commentary becomes comment.
     */
    override fun invoke(
        actId: Long,
        response: ActDisagreementPositionResponse
    ) = ActDisagreementDefectEntity(
        serverId = response.id,
        actId = actId,
        plu = response.article,
        count = response.defectCount,
        availableQuantity = response.availableQuantity,
        productionDateTime = response.productionDateTime,
        expirationDateTime = response.expirationDateTime,
        percent = response.defectPercent,
        name = response.itemName,
        unit = response.unitOfMeasureCode,
        type = response.defectCharacteristic,
        status = response.status,
        comment = response.commentary,
        supplierName = response.supplierName,
        palletNumber = response.palletNumber,
        palletId = response.palletId,
        expirationUnitCount = response.expirationUnitCount,
        expirationUnitType = response.expirationUnitType,
    )

}
