/*
 * Fetches the current collection records from the repository and converts each one into a
 * CashBoxCollectionMoney. Every converted record is stamped with this device's identifier.
 */
package ru.x5.mrm.mainCashBox.collection.domain

import ru.x5.mrm.mainCashBox.collection.data.repository.CashBoxCollectionRepository
import ru.x5.mrm.mainCashBox.collection.domain.mapper.CashBoxCollectionMoneyMapper
import ru.x5.mrm.mainCashBox.collection.domain.model.CashBoxCollectionMoney
import ru.x5.una.providers.device.provider.DeviceInfoProvider

class GetCurrentCashBoxCollectionUseCase(
    private val cashBoxCollectionRepository: CashBoxCollectionRepository,
    private val deviceInfoProvider: DeviceInfoProvider
) {
    suspend operator fun invoke(): List<CashBoxCollectionMoney> {
        val currentCollection = cashBoxCollectionRepository.getCurrentCollection()
        // The device identifier is read from the provider once per element. An empty repository
        // list gives an empty result and never touches the provider.
        return currentCollection.map { result ->
            CashBoxCollectionMoneyMapper(
                dto = result,
                deviceId = deviceInfoProvider.deviceId
            )
        }
    }
}
