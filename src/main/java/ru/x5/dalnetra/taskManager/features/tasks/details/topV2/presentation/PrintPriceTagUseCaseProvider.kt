/*
 * Defers a Koin lookup of PrintPriceTagUseCase until the function is invoked. Each call resolves
 * it from the captured scope with the given qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.PrintPriceTagUseCase

class PrintPriceTagUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any {

    /**
     * The explicit type argument sets the inferred return type to PrintPriceTagUseCase, which
     * still satisfies the function type's Any result.
     */
    override fun invoke() = scope.get<PrintPriceTagUseCase>(
        clazz = PrintPriceTagUseCase::class,
        qualifier = qualifier,
        parameters = parameters
    )
}
