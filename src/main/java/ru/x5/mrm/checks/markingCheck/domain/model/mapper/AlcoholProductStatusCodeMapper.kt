/*
 * Converts the data-layer status code into the domain code of the same name, with one branch per
 * constant.
 */
package ru.x5.mrm.checks.markingCheck.domain.model.mapper

import ru.x5.mrm.checks.markingCheck.data.model.DataAlcoholProduct
import ru.x5.mrm.checks.markingCheck.domain.model.Product

object AlcoholProductStatusCodeMapper : (DataAlcoholProduct.Status.AmcCode) -> Product.Alcohol.Status.AmcCode {

    /**
     * Only ever called with a non-null code, because AlcoholProductStatusMapper leaves a missing
     * code null. The when has no else branch, so any code added to the data enum must be mapped
     * here before the module compiles.
     */
    override fun invoke(code: DataAlcoholProduct.Status.AmcCode): Product.Alcohol.Status.AmcCode =
        when (code) {
            DataAlcoholProduct.Status.AmcCode.IN_INCOMING ->
                Product.Alcohol.Status.AmcCode.IN_INCOMING
            DataAlcoholProduct.Status.AmcCode.AVAILABLE_FOR_SALE ->
                Product.Alcohol.Status.AmcCode.AVAILABLE_FOR_SALE
            DataAlcoholProduct.Status.AmcCode.WRITTEN_OFF ->
                Product.Alcohol.Status.AmcCode.WRITTEN_OFF
            DataAlcoholProduct.Status.AmcCode.IN_SHIPMENT_REQUEST ->
                Product.Alcohol.Status.AmcCode.IN_SHIPMENT_REQUEST
            DataAlcoholProduct.Status.AmcCode.SHIPPED -> Product.Alcohol.Status.AmcCode.SHIPPED
            DataAlcoholProduct.Status.AmcCode.IN_RECEIPT -> Product.Alcohol.Status.AmcCode.IN_RECEIPT
            DataAlcoholProduct.Status.AmcCode.SOLD -> Product.Alcohol.Status.AmcCode.SOLD
            DataAlcoholProduct.Status.AmcCode.EXISTING -> Product.Alcohol.Status.AmcCode.EXISTING
            // UNKNOWN is just its own constant here, not a catch-all for values that are not
            // listed.
            DataAlcoholProduct.Status.AmcCode.UNKNOWN -> Product.Alcohol.Status.AmcCode.UNKNOWN
        }
}
