/*
 * Exposes the Koin scope lookup of GetAutoCategoriesDiscountsUseCase as a no-argument function,
 * deferring resolution until a caller invokes it.
 */
package ru.x5.aura.mgk.features.printdiscountauto.presentation.components

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.printdiscountauto.domain.usecase.GetAutoCategoriesDiscountsUseCase

class GetAutoCategoriesDiscountsUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetAutoCategoriesDiscountsUseCase {
    /**
     * Each invocation repeats the lookup with the stored qualifier and parameters.
     */
    override fun invoke(): GetAutoCategoriesDiscountsUseCase =
        scope.get(GetAutoCategoriesDiscountsUseCase::class, qualifier, parameters)
}
