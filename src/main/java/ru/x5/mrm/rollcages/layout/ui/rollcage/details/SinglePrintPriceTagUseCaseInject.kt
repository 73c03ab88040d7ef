/*
 * A function object that resolves a SinglePrintPriceTagUseCase from the given Koin scope on each
 * call, passing the optional qualifier and parameter supplier through unchanged.
 */
package ru.x5.mrm.rollcages.layout.ui.rollcage.details

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.mrm.print.pricetag.domain.SinglePrintPriceTagUseCase

class SinglePrintPriceTagUseCaseInject(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> SinglePrintPriceTagUseCase {
    /**
     * Each invocation repeats the scope lookup, so the registered definition decides whether the
     * same instance is returned.
     */
    override fun invoke(): SinglePrintPriceTagUseCase =
        scope.get(SinglePrintPriceTagUseCase::class, qualifier, parameters)
}
