/*
 * Immutable holder for an alcohol product's check result. It combines the PLU and name, supplier
 * and waybill fields that may each be null, a status, an optional accounting type, a required
 * checking state and the list of marks.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.model

import kotlinx.datetime.LocalDateTime

@Deprecated("")
data class DataAlcoholProduct(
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
     * Each mark is a series and number pair, and as a data class two marks are equal only when
     * both fields match.
     */
    data class Mark(val series: String, val number: String)

    /**
     * Both code and message are nullable, so a status may carry neither.
     */
    data class Status(
        val code: AmcCode?,
        val message: String?
    )

    enum class CheckingState {
        DONE, NEED_TO_SCAN_AM, NEED_TO_SCAN_BOX, NEED_TO_INPUT_BOTTLING_DATE, UNKNOWN
    }

    enum class AccountingType {
        MARK_ACCOUNTING, BATCH_ACCOUNTING, UNKNOWN_ACCOUNTING
    }

    enum class AmcCode {
        IN_INCOMING, AVAILABLE_FOR_SALE, WRITTEN_OFF, IN_SHIPMENT_REQUEST, SHIPPED, IN_RECEIPT, SOLD, EXISTING, UNKNOWN
    }
}
