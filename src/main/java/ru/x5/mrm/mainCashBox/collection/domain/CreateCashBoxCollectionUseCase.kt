/*
 * Starts a new cash box collection for this device through the repository. It returns only the
 * collection identifier from the response and drops any other fields.
 */
package ru.x5.mrm.mainCashBox.collection.domain

import ru.x5.mrm.mainCashBox.collection.data.model.NewCashBoxCollectionRequest
import ru.x5.mrm.mainCashBox.collection.data.repository.CashBoxCollectionRepository
import ru.x5.una.providers.device.provider.DeviceInfoProvider

class CreateCashBoxCollectionUseCase(
    private val collectionRepository: CashBoxCollectionRepository,
    private val deviceInfoProvider: DeviceInfoProvider,
) {
    suspend operator fun invoke(): String {
        // The request carries just the device identifier, so the use case needs no input from its
        // caller.
        val collectionRequest = NewCashBoxCollectionRequest(
            deviceId = deviceInfoProvider.deviceId
        )
        val collectionResponse =
            collectionRepository.createCashBoxCollection(dto = collectionRequest)
        return collectionResponse.collectionId
    }
}
