/*
 * Fetches GetPriceCheckTaskUseCase from the supplied Koin scope at call time rather than at
 * construction, deferring its creation.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.useCase.GetPriceCheckTaskUseCase

/**
 * Вспомогательная лямбда для отложенного внедрения
 * [GetPriceCheckTaskUseCase] по требованию
 *
 * @param scope скоуп Koin
 */
class InjectGetPriceCheckTaskUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<GetPriceCheckTaskUseCase> {

    /**
     * Each invoke repeats the scope lookup with the stored qualifier and parameters; a null
     * qualifier selects the unqualified definition.
     */
    override fun invoke(): GetPriceCheckTaskUseCase {
        return scope.get(
            clazz = GetPriceCheckTaskUseCase::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
