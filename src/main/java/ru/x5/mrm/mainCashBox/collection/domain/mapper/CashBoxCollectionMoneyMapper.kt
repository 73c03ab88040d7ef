/*
 * Converts a data-layer cash box collection record into its domain model, copying the fields
 * across and translating the status and money-type enums. The domain status depends on the
 * caller's device id: a record locked by this same device is reported as opened. Any status or
 * money type the mapper does not list throws IllegalArgumentException, so the whole mapping fails.
 */
package ru.x5.mrm.mainCashBox.collection.domain.mapper

import ru.x5.mrm.mainCashBox.collection.data.model.DataCashBoxCollection
import ru.x5.mrm.mainCashBox.collection.data.model.DataMoneyType
import ru.x5.mrm.mainCashBox.collection.domain.model.CashBoxCollectionMoney
import ru.x5.mrm.mainCashBox.collection.domain.model.DenominationAmount
import ru.x5.mrm.mainCashBox.collection.domain.model.MoneyType

internal object CashBoxCollectionMoneyMapper : (DataCashBoxCollection, String) -> CashBoxCollectionMoney {

    /**
     * A null denominationAmounts list stays null in the result rather than becoming an empty list.
     */
    override fun invoke(dto: DataCashBoxCollection, deviceId: String) =
        CashBoxCollectionMoney(
            id = dto.id,
            denominationAmounts = dto.denominationAmounts?.map {
                DenominationAmount(
                    type = createMoneyType(it.type),
                    amount = it.amount,
                    quantity = it.quantity
                )
            },
            bagNumber = dto.bagNumber,
            userName = dto.userName,
            createDateTime = dto.createDateTime,
            createDateTimeStr = dto.createDateTimeStr,
            finishDateTime = dto.finishDateTime,
            lockTimeOutDateTime = dto.lockTimeOutDateTime,
            lockDevice = dto.lockDevice,
            status = createStatus(
                dtoStatus = dto.status,
                deviceId = deviceId,
                lockDevice = dto.lockDevice
            )
        )

    private fun createStatus(
        dtoStatus: DataCashBoxCollection.Status,
        deviceId: String,
        lockDevice: String?
    ): CashBoxCollectionMoney.Status {
        return when (dtoStatus) {
            DataCashBoxCollection.Status.OPENED -> CashBoxCollectionMoney.Status.OPENED
            DataCashBoxCollection.Status.CLOSED -> CashBoxCollectionMoney.Status.CLOSED
            // A lock held by this device stays editable here, while another device's lock gives
            // read-only access. For example, lockDevice "A" with deviceId "A" gives OPENED. A
            // lockDevice of null never equals the non-null deviceId, so it gives LOCKED.
            DataCashBoxCollection.Status.LOCKED -> {
                //заблокировано текущим девайсом - можно редактировать,
                //если не текущим - только просмотр
                if (lockDevice != deviceId) CashBoxCollectionMoney.Status.LOCKED
                else CashBoxCollectionMoney.Status.OPENED
            }
            else -> throw IllegalArgumentException("Unknown status: $dtoStatus")
        }
    }

    /**
     * Only COIN and NOTE map; any other data value throws.
     */
    private fun createMoneyType(type: DataMoneyType): MoneyType {
        return when (type) {
            DataMoneyType.COIN -> MoneyType.COIN
            DataMoneyType.NOTE -> MoneyType.NOTE
            else -> throw IllegalArgumentException("Unknown status: $type")
        }
    }
}
