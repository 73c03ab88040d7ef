/*
 * Copies a WriteOffProductStackResponse field by field into WriteOffDocumentPositionMarkingStack
 * with no conversion, validation or defaults. Production date, expiration date, the addedWithDM
 * flag and the counted quantity pass through unchanged.
 */
package ru.x5.una.features.expirationDates.data.productList.mapper.writeOff

import ru.x5.una.features.expirationDates.data.productList.model.writeOff.WriteOffProductStackResponse
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffDocumentPositionMarkingStack

internal object WriteOffDocumentPositionMarkingStackMapper : (WriteOffProductStackResponse) -> WriteOffDocumentPositionMarkingStack {
    override fun invoke(response: WriteOffProductStackResponse) = WriteOffDocumentPositionMarkingStack(
        productionDate = response.productionDate,
        expirationDate = response.expirationDate,
        addedWithDM = response.addedWithDM,
        countedQuantity = response.countedQuantity
    )
}
