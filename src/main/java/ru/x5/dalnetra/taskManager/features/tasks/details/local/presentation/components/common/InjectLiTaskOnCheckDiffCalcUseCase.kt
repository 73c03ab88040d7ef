/*
 * Resolves LiTaskOnCheckDiffCalcUseCase from Koin whenever this function object is invoked, and
 * chooses the scope from the type of the stored component.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.checkDiffCalc.LiTaskOnCheckDiffCalcUseCase

internal class InjectLiTaskOnCheckDiffCalcUseCase(
    private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : () -> LiTaskOnCheckDiffCalcUseCase {
    /**
     * The is-check smart-casts thisInject to KoinScopeComponent, which gives access to its scope;
     * a plain KoinComponent reaches only the root scope through its Koin instance.
     */
    override operator fun invoke(): LiTaskOnCheckDiffCalcUseCase =
        if (thisInject is KoinScopeComponent) thisInject.scope.get(qualifier, parameters)
        else thisInject.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
}
