/*
 * Wraps the repository's unfiltered load of discount groups as a callable object and returns that
 * list as is.
 */
package ru.x5.aura.mgk.features.printdiscountauto.domain.usecase

import ru.x5.aura.mgk.features.printdiscountauto.domain.repository.PrintLabelAutoDiscountRepository

class GetAutoCategoriesDiscountsUseCase(
    private val repository: PrintLabelAutoDiscountRepository
) {
    suspend operator fun invoke() = repository.getAutoCategoriesDiscounts()
}
