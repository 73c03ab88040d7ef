/*
 * Exposes the Koin scope lookup of PrintAutoCategoriesDiscountsUseCase as a no-argument function,
 * deferring resolution until a caller invokes it.
 */
package ru.x5.aura.mgk.features.printdiscountauto.presentation.components

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.printdiscountauto.domain.usecase.PrintAutoCategoriesDiscountsUseCase

class PrintAutoCategoriesDiscountsUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> PrintAutoCategoriesDiscountsUseCase {
    /**
     * Each invocation repeats the lookup with the stored qualifier and parameters.
     */
    override fun invoke(): PrintAutoCategoriesDiscountsUseCase =
        scope.get(PrintAutoCategoriesDiscountsUseCase::class, qualifier, parameters)
}
