/*
 * Domain view of one cash box collection. Its status is already relative to the current device, so
 * LOCKED here means another device holds the lock.
 */
package ru.x5.mrm.mainCashBox.collection.domain.model

import java.time.LocalDateTime

class CashBoxCollectionMoney(
        val id: String,
        val denominationAmounts: List<DenominationAmount>?,
        val bagNumber:String,
        val userName: String,
        val createDateTime: LocalDateTime,
        val createDateTimeStr: String?,
        val finishDateTime: LocalDateTime?,
        val lockTimeOutDateTime: LocalDateTime?,
        val lockDevice: String?,
        val status:Status
) {

    /**
     * OPENED also covers records locked by the current device.
     */
    enum class Status{
        OPENED,
        CLOSED,
        LOCKED,
    }
}
