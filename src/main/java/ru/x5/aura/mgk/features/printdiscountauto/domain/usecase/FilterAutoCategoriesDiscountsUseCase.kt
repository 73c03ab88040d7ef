/*
 * Forwards a lookup by CIS, EAN or PLU code to the repository and returns its list of discount
 * groups directly.
 */
package ru.x5.aura.mgk.features.printdiscountauto.domain.usecase

import ru.x5.aura.mgk.features.printdiscountauto.domain.repository.PrintLabelAutoDiscountRepository

class FilterAutoCategoriesDiscountsUseCase(
    private val repository: PrintLabelAutoDiscountRepository
) {
    /**
     * Codes left out default to null.
     */
    suspend operator fun invoke(
        cis: String? = null,
        ean: String? = null,
        plu: String? = null,
    ) = repository.filterAutoCategoriesDiscounts(cis = cis, ean = ean, plu = plu)
}
