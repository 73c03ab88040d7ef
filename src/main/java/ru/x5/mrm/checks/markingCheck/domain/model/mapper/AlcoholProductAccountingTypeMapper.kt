/*
 * Converts the data-layer accounting type into the domain enum, constant by constant, with
 * matching names.
 */
package ru.x5.mrm.checks.markingCheck.domain.model.mapper

import ru.x5.mrm.checks.markingCheck.data.model.DataAlcoholProduct
import ru.x5.mrm.checks.markingCheck.domain.model.Product

object AlcoholProductAccountingTypeMapper : (DataAlcoholProduct.AccountingType) -> Product.Alcohol.AccountingType {

    /**
     * The when has no else branch, so a constant added to the data enum stops compilation until it
     * gets a branch here. The parameter is non-null; AlcoholProductMapper keeps a missing
     * accounting type null instead of calling this.
     */
    override fun invoke(type: DataAlcoholProduct.AccountingType): Product.Alcohol.AccountingType =
        when (type) {
            DataAlcoholProduct.AccountingType.MARK_ACCOUNTING ->
                Product.Alcohol.AccountingType.MARK_ACCOUNTING
            DataAlcoholProduct.AccountingType.BATCH_ACCOUNTING ->
                Product.Alcohol.AccountingType.BATCH_ACCOUNTING
            DataAlcoholProduct.AccountingType.UNKNOWN_ACCOUNTING ->
                Product.Alcohol.AccountingType.UNKNOWN_ACCOUNTING
        }
}
