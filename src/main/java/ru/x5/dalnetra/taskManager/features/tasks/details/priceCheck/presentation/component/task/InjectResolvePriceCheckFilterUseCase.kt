/*
 * Resolves ResolvePriceCheckFilterUseCase from the held Koin scope on each invocation, so nothing
 * is created until the use case is first asked for.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.useCase.ResolvePriceCheckFilterUseCase

/**
 * Вспомогательная лямбда для отложенного внедрения
 * [ResolvePriceCheckFilterUseCase] по требованию
 *
 * @param scope скоуп Koin
 */
class InjectResolvePriceCheckFilterUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ResolvePriceCheckFilterUseCase> {

    /**
     * The parameters lambda is passed through unevaluated for Koin to call; if no matching
     * definition exists, get throws instead of returning.
     */
    override fun invoke(): ResolvePriceCheckFilterUseCase {
        return scope.get(
            clazz = ResolvePriceCheckFilterUseCase::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
