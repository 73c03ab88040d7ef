/*
 * Saves the edited state of an existing cash box collection. The bag number, the locked flag and
 * the counted denominations go to the repository together with this device's identifier. Each
 * domain denomination is first rewritten into its data-layer form.
 */
package ru.x5.mrm.mainCashBox.collection.domain

import ru.x5.mrm.mainCashBox.collection.data.model.DataDenominationAmount
import ru.x5.mrm.mainCashBox.collection.data.model.DataMoneyType
import ru.x5.mrm.mainCashBox.collection.data.model.DataSaveCashBoxCollection
import ru.x5.mrm.mainCashBox.collection.data.repository.CashBoxCollectionRepository
import ru.x5.mrm.mainCashBox.collection.domain.model.DenominationAmount
import ru.x5.mrm.mainCashBox.collection.domain.model.MoneyType
import ru.x5.una.providers.device.provider.DeviceInfoProvider

class UpdateCashBoxCollectionUseCase(
    private val collectionRepository: CashBoxCollectionRepository,
    private val deviceInfoProvider: DeviceInfoProvider,
) {
    suspend operator fun invoke(
        collectionId: String,
        bagNumber: String,
        isLocked: Boolean,
        denominationAmounts: List<DenominationAmount>
    ) {
        val deviceId = deviceInfoProvider.deviceId
        collectionRepository.updateCashBoxCollection(
            DataSaveCashBoxCollection(
                collectionId = collectionId,
                deviceId = deviceId,
                bagNumber = bagNumber,
                isLocked = isLocked,
                denominationAmountsDto = denominationAmounts.map {
                    // Each domain amount becomes a data amount with the same amount and quantity,
                    // keeping list order; only the money type is translated.
                    DataDenominationAmount(
                        type = it.type.createMoneyType(),
                        amount = it.amount,
                        quantity = it.quantity
                    )
                }
            )
        )
    }

    /**
     * Maps the domain money type to its data counterpart. Because the when is an expression, it
     * must cover every MoneyType, so a new value without a branch here will not compile.
     */
    private fun MoneyType.createMoneyType(): DataMoneyType = when (this) {
        MoneyType.COIN -> DataMoneyType.COIN
        MoneyType.NOTE -> DataMoneyType.NOTE
    }
}
