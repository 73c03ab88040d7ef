/*
 * Converts a collection response from the API into the data-layer model. Each money item's type
 * string is mapped to its enum, the timestamps are parsed with the day-month-year
 * hour-minute-second pattern, and the status string becomes an enum value. An unknown status or
 * money type string throws IllegalArgumentException, so one unexpected value fails the whole
 * conversion.
 */
package ru.x5.mrm.mainCashBox.collection.data.mapper

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.mainCashBox.collection.data.model.CashBoxCollectionResponse
import ru.x5.mrm.mainCashBox.collection.data.model.DataCashBoxCollection
import ru.x5.mrm.mainCashBox.collection.data.model.DataDenominationAmount
import ru.x5.mrm.mainCashBox.collection.data.model.DataMoneyType

/**
 * Возможный статус для ответа API
 */
private const val LOCKED_STATUS = "LOCKED"
private const val OPENED_STATUS = "OPENED"
private const val CLOSED_STATUS = "CLOSED"

/**
 * Возможный тип денег в ответе API
 */
private const val NOTE = "note"
private const val COIN = "coin"

/**
 * Ответ API CashBoxCollectionResponse -> DataCashBoxCollection
 */
internal object CashBoxCollectionMapper : (CashBoxCollectionResponse) -> DataCashBoxCollection {

    /**
     * The creation time is always parsed, while the finish and lock timeout times are parsed only
     * when present and stay null otherwise. A missing item list stays null rather than becoming an
     * empty list.
     */
    override fun invoke(response: CashBoxCollectionResponse): DataCashBoxCollection {
        return DataCashBoxCollection(
            id = response.id,
            denominationAmounts = response.denominationAmountRequests?.map {
                DataDenominationAmount(
                    type = createMoneyType(it.type),
                    amount = it.amount,
                    quantity = it.quantity,
                )
            },
            bagNumber = response.bagNumber ?: "",
            userName = response.userName,
            createDateTime = parse(response.createDateTime, DateTimePattern.DD_MM_YYYY_HH_MM_SS),
            createDateTimeStr = response.createDateTimeStr,
            finishDateTime = response.finishDateTime?.let {
                parse(
                    it,
                    DateTimePattern.DD_MM_YYYY_HH_MM_SS
                )
            },
            lockTimeOutDateTime = response.lockTimeOutDateTime?.let {
                parse(
                    it,
                    DateTimePattern.DD_MM_YYYY_HH_MM_SS
                )
            },
            lockDevice = response.lockDevice,
            status = createStatus(response.status),
        )
    }

    /**
     * Matching is exact and case-sensitive, so for example "opened" is not recognised and throws.
     */
    private fun createStatus(status: String) = when (status) {
        OPENED_STATUS -> DataCashBoxCollection.Status.OPENED
        LOCKED_STATUS -> DataCashBoxCollection.Status.LOCKED
        CLOSED_STATUS -> DataCashBoxCollection.Status.CLOSED
        else -> throw IllegalArgumentException("Unknown status: $status")
    }

    /**
     * Only the lowercase strings match, so "NOTE" in capitals throws.
     */
    private fun createMoneyType(type: String) = when (type) {
        NOTE -> DataMoneyType.NOTE
        COIN -> DataMoneyType.COIN
        else -> throw IllegalArgumentException("Unknown status: $type")
    }
}
