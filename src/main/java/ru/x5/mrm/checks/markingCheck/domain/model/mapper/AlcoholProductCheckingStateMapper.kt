/*
 * Converts the data-layer checking state into the domain CheckingState of the same name, one
 * branch per constant.
 */
package ru.x5.mrm.checks.markingCheck.domain.model.mapper

import ru.x5.mrm.checks.markingCheck.data.model.DataAlcoholProduct
import ru.x5.mrm.checks.markingCheck.domain.model.Product

object AlcoholProductCheckingStateMapper : (DataAlcoholProduct.CheckingState) -> Product.Alcohol.CheckingState {

    /**
     * The when is exhaustive without an else, so every constant added on the data side must get
     * its own branch here before the module compiles.
     */
    override fun invoke(state: DataAlcoholProduct.CheckingState): Product.Alcohol.CheckingState =
        when (state) {
            DataAlcoholProduct.CheckingState.DONE -> Product.Alcohol.CheckingState.DONE
            DataAlcoholProduct.CheckingState.NEED_TO_SCAN_AM ->
                Product.Alcohol.CheckingState.NEED_TO_SCAN_AM
            DataAlcoholProduct.CheckingState.NEED_TO_SCAN_BOX ->
                Product.Alcohol.CheckingState.NEED_TO_SCAN_BOX
            DataAlcoholProduct.CheckingState.NEED_TO_INPUT_BOTTLING_DATE ->
                Product.Alcohol.CheckingState.NEED_TO_INPUT_BOTTLING_DATE
            // UNKNOWN maps only to UNKNOWN; it is not a fallback for values that are not listed.
            DataAlcoholProduct.CheckingState.UNKNOWN -> Product.Alcohol.CheckingState.UNKNOWN
        }
}
