/*
 * Looks up ApplyPriceCheckItemStatusUseCase in the given Koin scope only when invoked, so creation
 * is deferred until the use case is needed.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.useCase.ApplyPriceCheckItemStatusUseCase

/**
 * Вспомогательная лямбда для отложенного внедрения
 * [ApplyPriceCheckItemStatusUseCase] по требованию
 *
 * @param scope скоуп Koin
 */
class InjectApplyPriceCheckItemStatusUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ApplyPriceCheckItemStatusUseCase> {

    /**
     * Every call asks the scope again; whether the same instance returns depends on the Koin
     * definition, and a missing definition makes get throw.
     */
    override fun invoke(): ApplyPriceCheckItemStatusUseCase {
        return scope.get(
            clazz = ApplyPriceCheckItemStatusUseCase::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
