/*
 * Wraps a Koin scope lookup of FilterAutoCategoriesDiscountsUseCase as a no-argument function, so
 * callers obtain the use case only when they invoke it.
 */
package ru.x5.aura.mgk.features.printdiscountauto.presentation.components

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.printdiscountauto.domain.usecase.FilterAutoCategoriesDiscountsUseCase

class FilterAutoCategoriesDiscountsUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> FilterAutoCategoriesDiscountsUseCase {
    /**
     * Each call repeats the lookup with the same qualifier and parameters.
     */
    override fun invoke(): FilterAutoCategoriesDiscountsUseCase =
        scope.get(FilterAutoCategoriesDiscountsUseCase::class, qualifier, parameters)
}
