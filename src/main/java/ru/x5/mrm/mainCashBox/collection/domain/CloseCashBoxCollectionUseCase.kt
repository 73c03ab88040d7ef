/*
 * Closes a cash box collection through the repository and turns each returned balance record into
 * a domain RkoBalance. The request carries this device's identifier and the caller's choice on
 * printing a bill.
 */
package ru.x5.mrm.mainCashBox.collection.domain

import ru.x5.mrm.mainCashBox.collection.data.model.CloseCashBoxCollectionRequest
import ru.x5.mrm.mainCashBox.collection.data.repository.CashBoxCollectionRepository
import ru.x5.mrm.mainCashBox.collection.domain.mapper.RkoBalanceMapper
import ru.x5.mrm.mainCashBox.collection.domain.model.RkoBalance
import ru.x5.una.providers.device.provider.DeviceInfoProvider

class CloseCashBoxCollectionUseCase(
    private val collectionRepository: CashBoxCollectionRepository,
    private val deviceInfoProvider: DeviceInfoProvider
) {
    suspend operator fun invoke(collectionId: String, printBill: Boolean): List<RkoBalance> {
        val request = CloseCashBoxCollectionRequest(
            printBill = printBill,
            deviceId = deviceInfoProvider.deviceId
        )
        // The repository records are mapped one by one and keep their order, so an empty response
        // gives an empty list.
        return collectionRepository.closeCashBoxCollection(
            collectionId = collectionId,
            dto = request
        ).map { RkoBalanceMapper(it) }
    }
}
