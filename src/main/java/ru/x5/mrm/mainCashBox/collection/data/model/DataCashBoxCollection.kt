/*
 * Non-serializable collection record: identity, bag number, user, an optional amounts list,
 * creation time as a LocalDateTime and a string, optional finish and lock fields, and a status.
 */
package ru.x5.mrm.mainCashBox.collection.data.model

import java.time.LocalDateTime

class DataCashBoxCollection(
    val id: String,
    val denominationAmounts: List<DataDenominationAmount>?,
    val bagNumber: String,
    val userName: String,
    val createDateTime: LocalDateTime,
    val createDateTimeStr: String,
    val finishDateTime: LocalDateTime?,
    val lockTimeOutDateTime: LocalDateTime?,
    val lockDevice: String?,
    val status: Status
) {
    /**
     * Nothing here ties LOCKED to the nullable lock fields being set.
     */
    enum class Status {
        OPENED,
        CLOSED,
        LOCKED
    }
}
