/*
 * Holds one alcohol check result: the product's plu and name, supplier, order and ttn document
 * fields, a status, accounting type, checking state and scanned marks. The nullable fields stay
 * null when the response leaves them out, while marks is never null.
 */
package ru.x5.mrm.checks.markingCheck.data.model

import java.time.LocalDateTime

class DataAlcoholProduct(
    val plu: String,
    val name: String,
    val status: Status,
    val supplier: String?,
    val supplierNumber: String?,
    val orderNumber: String?,
    val ttnNumber: String?,
    val ttnDate: LocalDateTime?,
    val accountingType: AccountingType?,
    val checkingState: CheckingState,
    val marks: List<Mark>
) {
    /**
     * code is null when the response has no status code, while UNKNOWN means a code was present
     * but not recognised.
     */
    class Status(
        val code: AmcCode?,
        val message: String?
    ) {
        enum class AmcCode {
            IN_INCOMING,
            AVAILABLE_FOR_SALE,
            WRITTEN_OFF,
            IN_SHIPMENT_REQUEST,
            SHIPPED,
            IN_RECEIPT,
            SOLD,
            EXISTING,
            UNKNOWN
        }
    }

    class Mark(
        val series: String,
        val number: String
    )

    enum class AccountingType {
        MARK_ACCOUNTING,
        BATCH_ACCOUNTING,
        UNKNOWN_ACCOUNTING
    }

    /**
     * UNKNOWN covers any state string the mapper does not recognise.
     */
    enum class CheckingState {
        DONE,
        NEED_TO_SCAN_AM,
        NEED_TO_SCAN_BOX,
        NEED_TO_INPUT_BOTTLING_DATE,
        UNKNOWN
    }
}
