/*
 * Turns an accounting type string into AccountingType, ignoring case and falling back to
 * UNKNOWN_ACCOUNTING.
 */
package ru.x5.mrm.checks.markingCheck.data.model.mapper

import ru.x5.mrm.checks.markingCheck.data.model.DataAlcoholProduct

internal object DataAlcoholProductAccountingTypeMapper :
    (String) -> DataAlcoholProduct.AccountingType {
    override fun invoke(type: String): DataAlcoholProduct.AccountingType =
        when (type.lowercase()) {
            MARK_ACCOUNTING -> DataAlcoholProduct.AccountingType.MARK_ACCOUNTING
            BATCH_ACCOUNTING -> DataAlcoholProduct.AccountingType.BATCH_ACCOUNTING
            else -> DataAlcoholProduct.AccountingType.UNKNOWN_ACCOUNTING
        }

    private const val MARK_ACCOUNTING = "mark_accounting"
    private const val BATCH_ACCOUNTING = "batch_accounting"
}
