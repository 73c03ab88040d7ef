/*
 * Builds the local database entity for a defect once the server returns it. It merges the
 * wrapper's local identifiers with the values in the server response.
 */
package ru.x5.mrm.actsDisagreement.quality.createDefect.data

import ru.x5.mrm.actsDisagreement.quality.createDefect.data.response.DefectResponse
import ru.x5.mrm.database.entities.ActDisagreementDefectEntity

/**
 * Implemented as a function type, so it is called like a function: DefectEntityMapper(wrapper,
 * response).
 */
internal object DefectEntityMapper: (
    DefectUpdateRequestWrapper,
    DefectResponse
) -> ActDisagreementDefectEntity {

    override fun invoke(
        requestWrapper: DefectUpdateRequestWrapper,
        response: DefectResponse
    ): ActDisagreementDefectEntity {
        // Local id, act id, status, pallet id and pallet number come from the wrapper. Every other
        // field comes from the response, including serverId, quantities, dates and the defect
        // characteristic. The stored entity therefore reflects what the server accepted.
        return with(requestWrapper) {
            ActDisagreementDefectEntity(
                id = localId,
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
                status = status,
                comment = response.commentary,
                supplierName = response.supplierName,
                palletNumber = palletNumber,
                expirationUnitCount = response.expirationUnitCount,
                expirationUnitType = response.expirationUnitType,
                palletId = palletId
            )
        }
    }
}
