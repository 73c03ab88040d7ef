/*
 * Sends a PrintDiscounts request to the repository for printing, as a callable object that returns
 * nothing.
 */
package ru.x5.aura.mgk.features.printdiscountauto.domain.usecase

import ru.x5.aura.mgk.features.printdiscountauto.domain.model.PrintDiscounts
import ru.x5.aura.mgk.features.printdiscountauto.domain.repository.PrintLabelAutoDiscountRepository

class PrintAutoCategoriesDiscountsUseCase(
    private val repository: PrintLabelAutoDiscountRepository
) {
    /**
     * Exceptions from the repository are not caught here and reach the caller.
     */
    suspend operator fun invoke(printDiscounts: PrintDiscounts) {
        repository.printAutoCategoriesDiscounts(printDiscounts)
    }
}
