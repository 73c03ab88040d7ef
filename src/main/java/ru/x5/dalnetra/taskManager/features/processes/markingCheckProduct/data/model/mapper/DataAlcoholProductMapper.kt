/*
 * Converts an alcohol check item response into a DataAlcoholProduct, copying identifying fields
 * directly and turning string codes into enums. Each string code is uppercased before matching,
 * and an unrecognised value becomes an UNKNOWN-style constant instead of failing. Nullable inputs
 * are handled field by field: a missing mark list becomes empty, a missing status yields a Status
 * with both parts null, and an unparseable document date becomes null.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.model.mapper

import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response.AlcoPlatformCheckItemResponse
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response.AmcStatus
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.model.DataAlcoholProduct

@Deprecated("")
object DataAlcoholProductMapper {
    /**
     * Fields are renamed on the way: article becomes plu, vendor name and code become the supplier
     * fields, the SAP order number becomes orderNumber, and the document number and date become
     * the TTN fields.
     */
    operator fun invoke(response: AlcoPlatformCheckItemResponse) =
        DataAlcoholProduct(
            plu = response.article,
            name = response.name,
            status = mapStatus(response.amcStatus),
            supplier = response.vendorName,
            supplierNumber = response.vendorCode,
            orderNumber = response.sapOrderNumber,
            ttnNumber = response.docNumber,
            ttnDate = response.docDate?.let { parseDate(it) },
            accountingType = mapAccountingType(response.accountingType),
            checkingState = mapCheckingState(response.checkingState),
            marks = (response.alcoholMarks ?: listOf()).map {
                DataAlcoholProduct.Mark(
                    series = it.series,
                    number = it.number
                )
            }
        )

    /**
     * A null amcStatus still produces a Status object with a null code and message, so this
     * function never returns a null status.
     */
    private fun mapStatus(amcStatus: AmcStatus?) = DataAlcoholProduct.Status(
        code = amcStatus?.code?.let { mapAmcCode(it) },
        message = amcStatus?.comment
    )

    private fun mapAmcCode(code: String) = when(code.uppercase()) {
        "IN_INCOMING" -> DataAlcoholProduct.AmcCode.IN_INCOMING
        "AVAILABLE_FOR_SALE" -> DataAlcoholProduct.AmcCode.AVAILABLE_FOR_SALE
        "WRITTEN_OFF" -> DataAlcoholProduct.AmcCode.WRITTEN_OFF
        "IN_SHIPMENT_REQUEST" -> DataAlcoholProduct.AmcCode.IN_SHIPMENT_REQUEST
        "SHIPPED" -> DataAlcoholProduct.AmcCode.SHIPPED
        "IN_RECEIPT" -> DataAlcoholProduct.AmcCode.IN_RECEIPT
        "SOLD" -> DataAlcoholProduct.AmcCode.SOLD
        "EXISTING" -> DataAlcoholProduct.AmcCode.EXISTING
        else -> DataAlcoholProduct.AmcCode.UNKNOWN
    }

    private fun mapCheckingState(checkingState: String) = when (checkingState.uppercase()) {
        "DONE" -> DataAlcoholProduct.CheckingState.DONE
        "NEED_TO_SCAN_AM" -> DataAlcoholProduct.CheckingState.NEED_TO_SCAN_AM
        "NEED_TO_SCAN_BOX" -> DataAlcoholProduct.CheckingState.NEED_TO_SCAN_BOX
        "NEED_TO_INPUT_BOTTLING_DATE" -> DataAlcoholProduct.CheckingState.NEED_TO_INPUT_BOTTLING_DATE
        else -> DataAlcoholProduct.CheckingState.UNKNOWN
    }

    /**
     * Unlike the checking state, a null accounting type stays null here instead of becoming
     * UNKNOWN_ACCOUNTING.
     */
    private fun mapAccountingType(accountingType: String?) = accountingType?.let {
        when(it.uppercase()) {
            "MARK_ACCOUNTING" -> DataAlcoholProduct.AccountingType.MARK_ACCOUNTING
            "BATCH_ACCOUNTING" -> DataAlcoholProduct.AccountingType.BATCH_ACCOUNTING
            else -> DataAlcoholProduct.AccountingType.UNKNOWN_ACCOUNTING
        }
    }

    /**
     * Any exception from the ISO date-time parser is caught and turned into null, so a malformed
     * docDate leaves ttnDate empty and the rest of the product is still built.
     */
    private fun parseDate(dateString: String) = try {
        LocalDateTimeFormat.dateTimeISO.parse(dateString)
    } catch (e: Exception) {
        null
    }
}
