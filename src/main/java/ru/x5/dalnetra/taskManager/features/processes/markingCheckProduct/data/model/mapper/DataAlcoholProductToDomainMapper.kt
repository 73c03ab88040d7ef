/*
 * Converts the data-layer DataAlcoholProduct into the domain ProductAlcohol, copying plain fields
 * unchanged and turning each nested enum into the domain constant with the same name. The enum
 * translations are exhaustive when expressions with no else branch, so adding a constant to a data
 * enum stops compilation here until a matching domain branch is written. Null values carry
 * through: a null status code or accounting type stays null in the result.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.model.mapper

import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.model.DataAlcoholProduct
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model.AccountingType
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model.CheckingState
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model.ProductAlcohol
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model.ProductAlcoholMark
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model.ProductAlcoholStatus

@Deprecated("")
object DataAlcoholProductToDomainMapper {
    /**
     * ttnDate is passed through already parsed, and marks are copied one to one into
     * ProductAlcoholMark, keeping their order and count.
     */
    operator fun invoke(product: DataAlcoholProduct) =
        ProductAlcohol(
            plu = product.plu,
            name = product.name,
            status = mapStatus(product.status),
            supplier = product.supplier,
            supplierNumber = product.supplierNumber,
            orderNumber = product.orderNumber,
            ttnNumber = product.ttnNumber,
            ttnDate = product.ttnDate,
            accountingType = mapAccountingType(product.accountingType),
            checkingState = mapCheckingState(product.checkingState),
            marks = product.marks.map {
                ProductAlcoholMark(
                    series = it.series,
                    number = it.number
                )
            }
        )

    /**
     * Only the code is translated; the message string is carried over as is, and a null code stays
     * null.
     */
    private fun mapStatus(status: DataAlcoholProduct.Status) = ProductAlcoholStatus(
        code = status.code?.let { mapAmcCode(it) },
        message = status.message
    )

    /**
     * UNKNOWN maps to UNKNOWN, so values the string mapping could not recognise stay visibly
     * unknown in the domain model.
     */
    private fun mapAmcCode(code: DataAlcoholProduct.AmcCode) = when(code) {
        DataAlcoholProduct.AmcCode.IN_INCOMING -> ProductAlcoholStatus.AmcCode.IN_INCOMING
        DataAlcoholProduct.AmcCode.AVAILABLE_FOR_SALE -> ProductAlcoholStatus.AmcCode.AVAILABLE_FOR_SALE
        DataAlcoholProduct.AmcCode.WRITTEN_OFF -> ProductAlcoholStatus.AmcCode.WRITTEN_OFF
        DataAlcoholProduct.AmcCode.IN_SHIPMENT_REQUEST -> ProductAlcoholStatus.AmcCode.IN_SHIPMENT_REQUEST
        DataAlcoholProduct.AmcCode.SHIPPED -> ProductAlcoholStatus.AmcCode.SHIPPED
        DataAlcoholProduct.AmcCode.IN_RECEIPT -> ProductAlcoholStatus.AmcCode.IN_RECEIPT
        DataAlcoholProduct.AmcCode.SOLD -> ProductAlcoholStatus.AmcCode.SOLD
        DataAlcoholProduct.AmcCode.EXISTING -> ProductAlcoholStatus.AmcCode.EXISTING
        DataAlcoholProduct.AmcCode.UNKNOWN -> ProductAlcoholStatus.AmcCode.UNKNOWN
    }

    /**
     * Each state maps to the domain state with the same name; for example, NEED_TO_SCAN_BOX in the
     * data model becomes CheckingState.NEED_TO_SCAN_BOX.
     */
    private fun mapCheckingState(checkingState: DataAlcoholProduct.CheckingState) = when (checkingState) {
        DataAlcoholProduct.CheckingState.DONE -> CheckingState.DONE
        DataAlcoholProduct.CheckingState.NEED_TO_SCAN_AM -> CheckingState.NEED_TO_SCAN_AM
        DataAlcoholProduct.CheckingState.NEED_TO_SCAN_BOX -> CheckingState.NEED_TO_SCAN_BOX
        DataAlcoholProduct.CheckingState.NEED_TO_INPUT_BOTTLING_DATE -> CheckingState.NEED_TO_INPUT_BOTTLING_DATE
        DataAlcoholProduct.CheckingState.UNKNOWN -> CheckingState.UNKNOWN
    }

    /**
     * The safe call keeps a missing accounting type null instead of defaulting it to
     * UNKNOWN_ACCOUNTING.
     */
    private fun mapAccountingType(accountingType: DataAlcoholProduct.AccountingType?) = accountingType?.let {
        when(it) {
            DataAlcoholProduct.AccountingType.MARK_ACCOUNTING -> AccountingType.MARK_ACCOUNTING
            DataAlcoholProduct.AccountingType.BATCH_ACCOUNTING -> AccountingType.BATCH_ACCOUNTING
            DataAlcoholProduct.AccountingType.UNKNOWN_ACCOUNTING -> AccountingType.UNKNOWN_ACCOUNTING
        }
    }
}
